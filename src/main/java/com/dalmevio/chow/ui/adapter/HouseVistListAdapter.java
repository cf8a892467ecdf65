/*
 * Fills a list with visit records, one row per VistInfoEntity, and picks a sale-house layout or a
 * plain layout from the visit's sale house. getView binds the agent, customer, dates and note,
 * plus a bonus block whose visible views follow bonus_id and bonus_status. It also attaches click
 * handlers that open the report, detail, discussion and arbitration screens and the confirmation
 * dialogs. Comment clicks go out through the ActionListener given to setActionListener with code 3
 * or 102, and actionCallback maps those same two codes to the agent comment screen.
 * offerVisitBonusCallBack and updateArbitration only rewrite an item's bonus_status and redraw, so
 * the row's new look comes from the status switch in getView.
 */
package com.dalmevio.chow.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.EallApplication;
import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.VistInfoEntity;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.ui.LaunchArbitrationActivity;
import com.dalmevio.chow.ui.LaunchDiscussActivity;
import com.dalmevio.chow.ui.NotificationActivity;
import com.dalmevio.chow.ui.blacklist.IBlacklistBridge;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.util.TipTool;
import com.dalmevio.chow.util.ViewVisibilityTool;
import com.dalmevio.chow.widget.FlagCircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * Relies on context, control and modelMap inherited from BaseAsyncListAdapter; getItem(position)
 * returns the VistInfoEntity for a row.
 */
public class HouseVistListAdapter extends BaseAsyncListAdapter<SingleControl, VistInfoEntity> {
    private LayoutInflater inflater3;
    private DisplayImageOptions imageOptions;
    /**
     * Null until setActionListener is called; the comment click handler dereferences it without a
     * check.
     */
    private IBlacklistBridge.ActionListener actionListener;
    /**
     * Used to start the discussion and arbitration screens for a result and to get the activity
     * that hosts the bonus dialog, so it must be attached when those clicks happen.
     */
    private Fragment fragment;

    public HouseVistListAdapter(Context context, Fragment _fragment) {
        super(context);
        this.fragment = _fragment;
        inflater3 = LayoutInflater.from(context);
        // Uses default_head while loading, for an empty URI and on failure, caches in memory and
        // on disc, and fades in over zero milliseconds.
        imageOptions = new DisplayImageOptions.Builder().displayer(new FadeInBitmapDisplayer(0))

                .cacheInMemory(true).cacheOnDisc(true).showImageOnLoading(R.drawable.default_head)
                .showImageForEmptyUri(R.drawable.default_head).showImageOnFail(R.drawable.default_head)
                .build();
    }


    /**
     * Codes 3 and 102 are the two values the comment click handler sends, and both open the same
     * agent comment screen; any other action is ignored, and data is not read.
     */
    public void actionCallback(String uid, String userName, int action, Bundle data) {
        switch (action) {
            case 3:
                NavigateManager.gotoAgentComment(context, uid, userName);
                break;
            case 102:
                NavigateManager.gotoAgentComment(context, uid, userName);
                break;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // isSaleHouseVisit belongs to this row, so its click listeners read their own row's value.
        final VistInfoEntity visit = getItem(position);
        // True only when the visit has a sale house whose isTag() is false; a null sale house or a
        // tagged one gives the plain layout.
        final boolean isSaleHouseVisit;
        if (visit.getSale_house() != null && !visit.getSale_house().isTag()) {
            isSaleHouseVisit = true;
        } else {
            isSaleHouseVisit = false;
        }

        ViewHolder holder;

        if (convertView != null) {
            // A recycled row already holds the ViewHolder stored by setTag at inflation, so no
            // view lookup is repeated.
            holder = (ViewHolder) convertView.getTag();
        } else {
            if (isSaleHouseVisit) {
                convertView = inflater3.inflate(R.layout.notification_visit, parent, false);
            } else {
                convertView = inflater3.inflate(R.layout.house_vist_list_item, parent, false);
            }
            holder = new ViewHolder(convertView);
            if (isSaleHouseVisit) {
                // This view exists only in the sale-house layout, so it is looked up here. Type 2
                // gets agent_visit, type 1 gets agent_look, and any other type keeps the layout's
                // own text.
                holder.mVisitTitle = (TextView) convertView.findViewById(R.id.visit_title);
                if (visit.getType() == 2) {
                    holder.mVisitTitle.setText(R.string.agent_visit);
                } else if (visit.getType() == 1) {
                    holder.mVisitTitle.setText(R.string.agent_look);
                }
            }
            convertView.setTag(holder);
        }
        // getAgent() is dereferenced throughout getView without a null check, so every visit must
        // carry an agent.
        holder.mHvUserName.setText(visit.getAgent().getUser_name());

        holder.mHvCustomerText.setText(FormatUtil.getNameWithGender(visit.getClient_name(), visit.getClient_gender()));

        // Type 1 hides the customer and uses the reconnaissance label; every other type shows the
        // customer and uses the notification date label.
        if (visit.getType() != 1) {
            holder.mHvCustomerText.setVisibility(View.VISIBLE);
            holder.mHvCustomer.setVisibility(View.VISIBLE);
            // visit_time must be a decimal string that fits a long, or Long.parseLong throws
            // NumberFormatException and the row fails to bind.
            holder.mHvDate.setText(context.getString(R.string.notification_date,
                    FormatUtil.convertDateToString(Long.parseLong(visit.getVisit_time()))));
        } else {
            holder.mHvCustomerText.setVisibility(View.GONE);
            holder.mHvCustomer.setVisibility(View.GONE);
            holder.mHvDate.setText(context.getString(R.string.reconnaissance_date,
                    FormatUtil.convertDateToString(Long.parseLong(visit.getVisit_time()))));
        }
        holder.mHvCompany.setText(visit.getAgent().getCompany());

        // A null or empty note hides the note line; otherwise the note is formatted into the note
        // string.
        if (IsNullOrEmpty.isEmpty(visit.getNote())) {
            holder.mTvNote.setVisibility(View.GONE);
        } else {
            holder.mTvNote.setVisibility(View.VISIBLE);
            holder.mTvNote.setText(context.getString(R.string.note, visit.getNote()));
        }

        // The report button shows only for types 1 and 2; type 3 and any other value hide it.
        if (visit.getType() != 1 && visit.getType() != 2) {
            holder.mTvReportVisit.setVisibility(View.GONE);
        } else {
            holder.mTvReportVisit.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind so a recycled view reports the visit it now shows,
        // not the one it was created for.
        holder.mTvReportVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateManager.gotoReportVisitHouseActivity(context, visit.getId(), visit.getAgent_id());
            }
        });

        // Type 3 hides the create time; every other type parses create_time as a long, with the
        // same NumberFormatException risk as visit_time.
        if (visit.getType() != 3) {
            holder.mHvCreateTime.setVisibility(View.VISIBLE);
            holder.mHvCreateTime.setText(FormatUtil.convertDateToStringWithoutWeek(Long.parseLong(visit.getCreate_time())));
        } else {
            holder.mHvCreateTime.setVisibility(View.GONE);
        }

        // Comparing the literal against bonus_id keeps a null bonus_id from throwing; null or any
        // value other than "0" takes the bonus branch.
        if ("0".equals(visit.getBonus_id())) {
            ViewVisibilityTool.setVisible(View.GONE, holder.mHvBonusView, holder.mHvAgentStatus1, holder.mHvStatusView2, holder.mHvAgentReward,
                    holder.mHvAgentSymbol);
        } else {
            ViewVisibilityTool.setVisible(View.VISIBLE, holder.mHvBonusView);
            holder.mHvUnit.setText(context.getString(R.string.bonus_unit, visit.getBonus()));

            // bonus_status must not be null, since a string switch throws NullPointerException on
            // null. Statuses -4 through 0 hide the status views and buttons; unknown values change
            // no visibility.
            switch (visit.getBonus_status()) {
                case "-7":
                    // Statuses -7 and -5 show a single red status line with no second line and no
                    // action buttons, differing only in the text.
                    ViewVisibilityTool.setVisible(View.GONE, holder.mHvStatusView2, holder.mHvAgentReward, holder.mHvAgentSymbol);
                    ViewVisibilityTool.setVisible(View.VISIBLE, holder.mHvAgentStatus1);
                    holder.mHvAgentStatus1.setText(R.string.bonus_status_7);
                    holder.mHvAgentStatus1.setTextColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.appoinitment_red));
                    break;
                case "-6":
                    // Status -6 shows both lines, the first in grey; the second line's text color
                    // is not set here, so it keeps whatever color the recycled view last had.
                    ViewVisibilityTool.setVisible(View.GONE, holder.mHvAgentReward, holder.mHvAgentSymbol);
                    ViewVisibilityTool.setVisible(View.VISIBLE, holder.mHvAgentStatus1, holder.mHvStatusView2);
                    holder.mHvAgentStatus1.setText(R.string.bonus_status_tip_2);
                    holder.mHvAgentStatus1.setTextColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.appoinitment_grey));
                    holder.mHvAgentStatus2.setText(R.string.bonus_status_tip_1);
                    break;
                case "-5":
                    ViewVisibilityTool.setVisible(View.GONE, holder.mHvStatusView2, holder.mHvAgentReward, holder.mHvAgentSymbol);
                    ViewVisibilityTool.setVisible(View.VISIBLE, holder.mHvAgentStatus1);
                    holder.mHvAgentStatus1.setText(R.string.bonus_status_5);
                    holder.mHvAgentStatus1.setTextColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.appoinitment_red));
                    break;
                case "-4":
                case "-3":
                case "-2":
                case "-1":
                case "0":
                    ViewVisibilityTool.setVisible(View.GONE, holder.mHvStatusView2, holder.mHvAgentStatus1, holder.mHvAgentReward,
                            holder.mHvAgentSymbol);
                    break;
                case "3":
                    // Status 3 is the only one that shows the reward and symbol buttons, which
                    // lead to the bonus offer dialog and to the discussion or arbitration choice.
                    ViewVisibilityTool.setVisible(View.GONE, holder.mHvStatusView2, holder.mHvAgentStatus1);
                    ViewVisibilityTool.setVisible(View.VISIBLE, holder.mHvAgentReward, holder.mHvAgentSymbol);
                    break;
                case "4":
                    // Status 4, which offerVisitBonusCallBack sets after a successful offer, shows
                    // one green bonus_status4 line; status 7 uses the same layout with
                    // bonus_status7.
                    ViewVisibilityTool.setVisible(View.GONE, holder.mHvStatusView2, holder.mHvAgentReward, holder.mHvAgentSymbol);
                    ViewVisibilityTool.setVisible(View.VISIBLE, holder.mHvAgentStatus1);
                    holder.mHvAgentStatus1.setText(R.string.bonus_status4);
                    holder.mHvAgentStatus1.setTextColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.appoinitment_green));
                    break;
                case "5":
                    ViewVisibilityTool.setVisible(View.GONE, holder.mHvAgentReward, holder.mHvAgentSymbol);
                    // Statuses 5, 6 and 8 show both lines, green over grey. Status 6, which
                    // updateArbitration sets, and status 8 render identically.
                    ViewVisibilityTool.setVisible(View.VISIBLE, holder.mHvStatusView2, holder.mHvAgentStatus2, holder.mHvAgentStatus1);
                    holder.mHvAgentStatus1.setText(R.string.bonus_status4);
                    holder.mHvAgentStatus1.setTextColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.appoinitment_green));
                    holder.mHvAgentStatus2.setText(R.string.bonus_status5);
                    holder.mHvAgentStatus2.setTextColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.appoinitment_grey));
                    break;
                case "6":
                    ViewVisibilityTool.setVisible(View.GONE, holder.mHvAgentReward, holder.mHvAgentSymbol);
                    ViewVisibilityTool.setVisible(View.VISIBLE, holder.mHvStatusView2, holder.mHvAgentStatus2, holder.mHvAgentStatus1);
                    holder.mHvAgentStatus1.setText(R.string.bonus_status6);
                    holder.mHvAgentStatus1.setTextColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.appoinitment_green));
                    holder.mHvAgentStatus2.setText(R.string.bonus_status_tip);
                    holder.mHvAgentStatus2.setTextColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.appoinitment_grey));
                    break;
                case "7":
                    ViewVisibilityTool.setVisible(View.GONE, holder.mHvStatusView2, holder.mHvAgentReward, holder.mHvAgentSymbol);
                    ViewVisibilityTool.setVisible(View.VISIBLE, holder.mHvAgentStatus1);
                    holder.mHvAgentStatus1.setText(R.string.bonus_status7);
                    holder.mHvAgentStatus1.setTextColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.appoinitment_green));
                    break;
                case "8":
                    ViewVisibilityTool.setVisible(View.GONE, holder.mHvAgentReward, holder.mHvAgentSymbol);
                    ViewVisibilityTool.setVisible(View.VISIBLE, holder.mHvStatusView2, holder.mHvAgentStatus2, holder.mHvAgentStatus1);
                    holder.mHvAgentStatus1.setText(R.string.bonus_status6);
                    holder.mHvAgentStatus1.setTextColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.appoinitment_green));
                    holder.mHvAgentStatus2.setText(R.string.bonus_status_tip);
                    holder.mHvAgentStatus2.setTextColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.appoinitment_grey));
                    break;
            }
        }

        holder.mHvAgentComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs an analytics event through the application's MobclickAgent before the
                // action is dispatched; the bundle carries only the agent's name.
                EallApplication.getInstance().getMobclickAgent().onEvent(context, "click_sell_house_have_look_mark_comment");
                Bundle bundle = new Bundle();
                bundle.putString("agent_name", visit.getAgent().getUser_name());
                // actionListener must be set through setActionListener before a click, or this
                // throws NullPointerException. Code 3 is sent for sale-house rows and 102
                // otherwise.
                if (isSaleHouseVisit) {
                    actionListener.action(visit.getAgent().getUid(), visit.getAgent().getUser_name(),
                            3, bundle);
                } else {
                    actionListener
                            .action(visit.getAgent().getUid(), visit.getAgent().getUser_name(),
                                    102, bundle);
                }
            }
        });

        holder.mHvAgentReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EallApplication.getInstance().getMobclickAgent().onEvent(context, "click_sell_house_lucky_mone_details_send");
                // Builds the prompt from the agent's name and the bonus amount. Nothing is sent
                // until the dialog's confirm button runs the SureListener.
                String AlertText = context.getString(R.string.bonus_offer_bonus, visit.getAgent().getUser_name(),
                        visit.getBonus());
                TipDialog.onWarningDialog(fragment.getActivity(), AlertText,
                        context.getString(R.string.point), context.getString(R.string.bonus_offer),
                        new TipDialog.SureListener() {

                            @Override
                            public void onClick(View v) {
                                // Hands the visit id and this row's position to the inherited
                                // control, which performs the bonus offer.
                                control.offerVisitBonus(visit.getId(), position);
                            }
                        });
            }
        });

        holder.mHvAgentSymbol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog dialog = new AlertDialog.Builder(context).create();
                // show() comes before setContentView on the window, because showing an AlertDialog
                // installs its own content; a layout set earlier would be replaced.
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.discuss_arbitration);
                TextView discuss = (TextView) window.findViewById(R.id.discuss);
                TextView arbitration = (TextView) window.findViewById(R.id.arbitration);
                TextView cancel = (TextView) window.findViewById(R.id.cancel);
                discuss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        EallApplication.getInstance().getMobclickAgent().onEvent(context, "click_sell_house_lucky_mone_details_transact");
                        // The discussion screen gets the row position, visit id, agent uid and the
                        // whole entity, and its result goes to the fragment under request code
                        // 101.
                        Intent intent = new Intent(context, LaunchDiscussActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("visit_id", visit.getId());
                        intent.putExtra("uid", visit.getAgent().getUid());
                        intent.putExtra("entity", visit);
                        fragment.startActivityForResult(intent, 101);
                        dialog.dismiss();
                    }
                });
                arbitration.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        EallApplication.getInstance().getMobclickAgent().onEvent(context, "click_sell_house_lucky_mone_details_arbitrament");
                        // The arbitration screen gets only the position and visit id, and its
                        // result returns under request code 100. updateArbitration(position) is
                        // the method that sets such a row to status 6.
                        Intent intent = new Intent(context, LaunchArbitrationActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("visit_id", visit.getId());
                        fragment.startActivityForResult(intent, 100);
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // Only a type 3 visit whose agent has only_erp equal to 1 hides the comment button and
        // passes false to fillCircleHeadView; all other rows show the button and pass true.
        if (visit.getType() == 3 && visit.getAgent().getOnly_erp() == 1) {
            holder.mHvAgentComment.setVisibility(View.GONE);
            holder.mIvAgentHead.fillCircleHeadView(visit.getAgent(), context, false);
        } else {
            holder.mHvAgentComment.setVisibility(View.VISIBLE);
            holder.mIvAgentHead.fillCircleHeadView(visit.getAgent(), context, true);
        }
        if (isSaleHouseVisit) {
            // tv_house exists only in the sale-house layout and is not in the ViewHolder, so it is
            // looked up again on every bind. It shows the community name followed by the building,
            // unit and room string.
            TextView tv_house = (TextView) convertView.findViewById(R.id.tv_house);
            tv_house.setText(visit.getSale_house().getCommunity()
                    + FormatUtil.getHouseHallString(visit.getSale_house().getBuilding_no(),
                    visit.getSale_house().getUnit_no(), visit.getSale_house().getRoom_no()));
        }
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isSaleHouseVisit) {
                    // A sale-house row whose house has deleted equal to "1" shows an OK dialog
                    // instead of opening the detail. The cast requires context to be a
                    // NotificationActivity here, or it throws ClassCastException.
                    if ("1".equals(visit.getSale_house().getDeleted())) {
                        TipDialog.onOKDialog((NotificationActivity) context,
                                context.getString(R.string.house_been_deleted), null,
                                context.getString(R.string.ok));
                        return;
                    }
                }
                NavigateManager.gotoVisitDetail(context, visit.getId());
            }
        });

        return convertView;
    }

    /**
     * Marks the offered row as status 4, redraws so the switch shows the green bonus_status4 line
     * without the reward and symbol buttons, then shows a tip with the bonus and agent name.
     */
    public void offerVisitBonusCallBack() {
        // the position of the offered visit is stored as the first integer of the model map
        int intValue = (Integer) modelMap.get(new ModelMap.GInteger(1));
        getItem(intValue).setBonus_status("4");
        notifyDataSetChanged();
        TipTool.onCreateTip(context,
                context.getString(R.string.bonus_offer_bonus_success, getItem(intValue).getBonus(),
                        getItem(intValue).getAgent().getUser_name()));
    }

    public void setActionListener(IBlacklistBridge.ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Sets the row's status to "6", so after redrawing it shows bonus_status6 in green over
     * bonus_status_tip in grey.
     */
    public void updateArbitration(int position) {
        getItem(position).setBonus_status("6");
        notifyDataSetChanged();
    }

    /**
     * The injector fills every field except mVisitTitle, which getView sets by hand for sale-house
     * rows and which stays null for plain rows.
     */
    static class ViewHolder {
        FlagCircleImageView mIvAgentHead;
        TextView mHvUserName;
        TextView mHvCompany;
        RelativeLayout mHvUserView;
        TextView mHvBonusName;
        TextView mHvUnit;
        RelativeLayout mHvBonusView;
        TextView mHvCustomer;
        TextView mHvCustomerText;
        RelativeLayout mHvCustomerView;
        TextView mTvNote;
        TextView mHvCreateTime;
        RelativeLayout mCreateTimeView;
        TextView mHvAgentReward;
        TextView mHvAgentComment;
        TextView mHvAgentSymbol;
        TextView mHvAgentStatus1;
        LinearLayout mHvStatusView1;
        TextView mHvAgentStatus2;
        RelativeLayout mHvStatusView2;
        LinearLayout mMainView;
        TextView mHvDate;
        TextView mTvReportVisit;
        TextView mVisitTitle;

        ViewHolder(View view) {
            // inject throws if any of the 23 required ids is missing, so both notification_visit
            // and house_vist_list_item must contain every one of them.
            ButterKnife.inject(this, view);
        }
    }

}
