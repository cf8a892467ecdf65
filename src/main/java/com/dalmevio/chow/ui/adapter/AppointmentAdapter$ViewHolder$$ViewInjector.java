/*
 * Copies the row views of an AppointmentAdapter item into the holder's thirteen fields and can
 * null those fields again. The holder's constructor starts this binding through
 * ButterKnife.inject.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.FlagCircleImageView;

public class AppointmentAdapter$ViewHolder$$ViewInjector
{
    /**
     * Finds each id under source with the given finder and casts it to the field's type.
     * findRequiredView throws when an id is absent and names the field in its message. Every
     * layout passed in must therefore hold all thirteen ids with matching view types, or the
     * lookup or the cast fails. For the adapter, that means whichever of its two row layouts it
     * inflated.
     */
    public static void inject(final ButterKnife.Finder finder, final AppointmentAdapter.ViewHolder target, Object source)
    {
        target.userName = (TextView) finder.findRequiredView(source, R.id.app_user_name, "field 'mAppUserName'");
        target.company = (TextView) finder.findRequiredView(source, R.id.app_company, "field 'mAppCompany'");
        target.bonusUnit = (TextView) finder.findRequiredView(source, R.id.bonus_unit, "field 'mBonusUnit'");
        target.bonusView = (RelativeLayout) finder.findRequiredView(source, R.id.app_bonus_view, "field 'mAppBonusView'");
        target.appointmentStatus = (TextView) finder.findRequiredView(source, R.id.app_appointment_status, "field 'mAppAppointmentStatus'");
        target.date = (TextView) finder.findRequiredView(source, R.id.app_date, "field 'mAppDate'");
        target.price = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.note = (TextView) finder.findRequiredView(source, R.id.tv_note, "field 'mTvNote'");
        target.acceptButton = (TextView) finder.findRequiredView(source, R.id.app_accept, "field 'mAppAccept'");
        target.cancelButton = (ImageButton) finder.findRequiredView(source, R.id.app_cancel, "field 'mAppCancel'");
        target.statusText = (TextView) finder.findRequiredView(source, R.id.app_status_text, "field 'mAppStatusText'");
        target.createTime = (TextView) finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'");
        target.agentHead = (FlagCircleImageView) finder.findRequiredView(source, R.id.iv_agent_head, "field 'mIvAgentHead'");
    }

    /**
     * Drops every view reference from the holder. The fields then read null until inject runs
     * again, so call this only once the row is no longer bound.
     */
    public static void reset(AppointmentAdapter.ViewHolder target)
    {
        target.userName = null;
        target.company = null;
        target.bonusUnit = null;
        target.bonusView = null;
        target.appointmentStatus = null;
        target.date = null;
        target.price = null;
        target.note = null;
        target.acceptButton = null;
        target.cancelButton = null;
        target.statusText = null;
        target.createTime = null;
        target.agentHead = null;
    }
}
