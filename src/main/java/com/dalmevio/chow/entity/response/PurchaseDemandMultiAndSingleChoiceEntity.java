/*
 * A choice item that forms a tree. Each node has a value text, a selected flag and a showSelectd
 * flag, and it can hold a list of child items of the same type, so options can nest to any depth.
 * Both flags start false. The list starts null, which callers must treat as a node with no
 * children.
 */
package com.dalmevio.chow.entity.response;

import com.dalmevio.chow.entity.ParserEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p/>
 * 类描述:发布求购需求时多选和单选的例表
 * <p/>
 */
public class PurchaseDemandMultiAndSingleChoiceEntity implements ParserEntity, Serializable
{
    private boolean selected;
    private boolean showSelectd;
    private String value;
    /**
     * setList keeps the caller's ArrayList itself, so edits made through that reference change
     * this node's children.
     */
    private java.util.ArrayList<PurchaseDemandMultiAndSingleChoiceEntity> list;

    public java.util.ArrayList<PurchaseDemandMultiAndSingleChoiceEntity> getList()
    {
        return list;
    }

    public String getValue()
    {
        return value;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public boolean isShowSelectd()
    {
        return showSelectd;
    }

    public void setList(java.util.ArrayList<PurchaseDemandMultiAndSingleChoiceEntity> list)
    {
        this.list = list;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public void setShowSelectd(boolean showSelectd)
    {
        this.showSelectd = showSelectd;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

}
