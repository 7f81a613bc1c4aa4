/*
 * Declares no methods, so callers need the concrete presenter type to call any of them.
 */
package com.dorvatra.factory.presenter.fragment;

public interface IFictionRecordPresenter {
}
