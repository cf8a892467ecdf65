/*
 * Binds the VistTimeAdapter ViewHolder's checkbox and time text to their layout ids.
 * findRequiredView throws when an id is missing. reset nulls both fields again.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class VistTimeAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, VistTimeAdapter.ViewHolder holder, Object source)
  {
    holder.checkBox = ((CheckBox)finder.findRequiredView(source, R.id.cb_vist_time, "field 'mCbVistTime'"));
    holder.timeText = ((TextView)finder.findRequiredView(source, R.id.tv_vist_time, "field 'mTvVistTime'"));
  }

  public static void reset(VistTimeAdapter.ViewHolder holder)
  {
    holder.checkBox = null;
    holder.timeText = null;
  }
}
