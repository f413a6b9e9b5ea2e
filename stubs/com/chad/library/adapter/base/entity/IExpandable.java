// Stand-in for BaseRecyclerViewAdapterHelper 2.x IExpandable: an item with sub-items shown below it.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    List<T> getSubItems();
}
