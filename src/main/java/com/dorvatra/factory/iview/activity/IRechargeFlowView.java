/*
 * View callbacks that receive the voucher list or a network failure notice.
 */
package com.dorvatra.factory.iview.activity;

import com.dorvatra.factory.entity.VoucherEntity;

import java.util.List;

public interface IRechargeFlowView {
    void netError();

    void setVoucherEntity(List<VoucherEntity> voucherEntities);

}
