// Stand-in for BRVAH's MultiItemEntity (com.chad.library; no served version has this Java form):
// the item type of a multi-type list row.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
