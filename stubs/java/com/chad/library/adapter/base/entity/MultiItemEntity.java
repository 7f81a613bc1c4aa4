// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library, 2.x API), written from this app's callers:
// the item type an entity of a BaseMultiItemQuickAdapter reports.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
