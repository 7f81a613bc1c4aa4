/*
 * Paged-list callbacks for CashCouponsEntity items: three list setters plus refreshError,
 * loadError and isLast, and unlike the award views no getType.
 */
package com.dorvatra.factory.iview.fragment;

import com.dorvatra.factory.entity.CashCouponsEntity;

import java.util.List;

public interface IVoucherFragment {
    void setData(List<CashCouponsEntity> datas);
    void refreshError();
    void setRefresh(List<CashCouponsEntity> datas);
    void setLoad(List<CashCouponsEntity> datas);
    void loadError();
    void isLast();
}
