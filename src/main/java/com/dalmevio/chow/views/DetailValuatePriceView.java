/*
 * Builds a valuation card inside a LinearLayout. bindContent, reached through the base class
 * fillView, inflates the card and fills the price block through fillPriceViews. When the data also
 * implements IDetailValuatePriceEntity, it then appends a divider, the expandable text, another
 * divider and an agent row. Each clickable view gets the one listener stored by setOnClickListener
 * and a tag holding its entity or user, so the listener must be set before filling.
 * getSimpleTextView separately adds a "more valuations" line with a count formatted into it.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AgentBase;
import com.dalmevio.chow.widget.ExpandableTextView;
import com.dalmevio.chow.widget.FlagCircleImageView;

public class DetailValuatePriceView extends DetailViewInteface<IDetailValuatePriceAutoEntity> {
    /**
     * Read when bindClickAndTag runs, so calling setOnClickListener later does not reach views
     * that are already bound.
     */
    private View.OnClickListener clickListener;

    public DetailValuatePriceView(Activity activity) {
        super(activity);
    }

    private void fillPriceViews(View container, IDetailValuatePriceAutoEntity entity) {
        TextView price_total = (TextView) container.findViewById(R.id.tv_price_total);
        TextView price = (TextView) container.findViewById(R.id.tv_price);
        TextView time = (TextView) container.findViewById(R.id.tv_time);
        // A price of zero or less switches to the no-price layout: the second price block and the
        // unit price are hidden and the default time text is shown. The string must parse as a
        // double, since parseDouble throws otherwise. For example, "0" takes this branch and
        // "350.5" takes the other.
        if (Double.parseDouble(entity.getValuationPrice()) <= 0) {
            container.findViewById(R.id.ll_valuatePrice2).setVisibility(View.GONE);
            price_total.setText(activity.getString(R.string.card_price_no));
            price.setVisibility(View.GONE);
            time.setText(R.string.card_price_normaltime);
        } else {
            TextView tv_share = (TextView) container.findViewById(R.id.tv_share);
            TextView tv_expectTime = (TextView) container.findViewById(R.id.tv_expecttime);
            TextView btnText = (TextView) container.findViewById(R.id.tv_delegation_sale_house);
            TextView title = (TextView) container.findViewById(R.id.tv_price_title);
            tv_expectTime.setText(entity.getPreTime(activity));
            // When the button title equals the card_btn_title2 string, the button is hidden rather
            // than showing that title as text.
            if (activity.getString(R.string.card_btn_title2).equals(entity.getBtnTitle(activity))) {
                btnText.setVisibility(View.GONE);
            } else {
                btnText.setVisibility(View.VISIBLE);
                btnText.setText(entity.getBtnTitle(activity));
            }
            // The share and button views carry the whole entity as their tag, so the shared
            // listener can read it back from the clicked view.
            bindClickAndTag(tv_share, entity);
            bindClickAndTag(btnText, entity);
            title.setText(entity.getTitle(activity));
            price_total.setText(entity.getSumPrice(activity));
            price.setText(entity.getPrice(activity));
            time.setText(activity.getString(R.string.valuate_house_update_time, entity.getupdateTime(activity)));
        }
    }

    /**
     * Inflating with the container as root attaches the divider layout directly to it, so no
     * addView is needed.
     */
    private void addPriceLine(LinearLayout container) {
        inflater.inflate(R.layout.detail_priceview_line, container);
    }

    private void addAgentView(LinearLayout container, AgentBase agent) {
        View view = addInflatedView(R.layout.item_agent_list, container);
        FlagCircleImageView iv_account = (FlagCircleImageView) view.findViewById(R.id.iv_account);
        iv_account.fillCircleHeadView(agent, activity, true);
        TextView city = (TextView) view.findViewById(R.id.tv_agent_company);
        TextView name = (TextView) view.findViewById(R.id.tv_agent_name);
        TextView tv_chat = (TextView) view.findViewById(R.id.tv_chat);
        TextView phone = (TextView) view.findViewById(R.id.tv_phone);
        RatingBar rb_agent_star = (RatingBar) view.findViewById(R.id.rb_agent_star);
        name.setText(agent.getUser_name());
        city.setText(agent.getCompany());

        // Stays 0 when getReview_rate cannot be parsed, because the exception is swallowed.
        Float ratingValue = 0.0f;
        try {
            ratingValue = Float.valueOf(agent.getReview_rate());
        } catch (Exception e) {
        }
        // The star count is the rating rounded up. For example, "3.5" gives 4 stars with 3.5
        // filled, and an unparseable rate gives 0 stars.
        rb_agent_star.setNumStars((int) (Math.ceil(ratingValue)));
        rb_agent_star.setRating(ratingValue);
        // Phone and chat both carry the agent's user entity as their tag, not the AgentBase
        // itself.
        bindClickAndTag(phone, agent.getUserEntity());

        bindClickAndTag(tv_chat, agent.getUserEntity());
    }

    private void addExpandableText(LinearLayout container, IDetailValuatePriceEntity entity) {
        // findViewById searches the whole container after inflating, so it returns the first
        // etv_container under it. That is the one just added only while no earlier child uses that
        // id.
        inflater.inflate(R.layout.expand_textview, container);
        ((ExpandableTextView) container.findViewById(R.id.etv_container)).setText(entity.getContent(activity));

    }

    private void bindClickAndTag(TextView v, Object bindObj) {
        v.setOnClickListener(clickListener);
        v.setTag(bindObj);
    }

    @Override
    protected void bindContent(IDetailValuatePriceAutoEntity data, LinearLayout container) {
        // Inflated without a parent, then added with the shared layoutParams, which gives the card
        // full width and the margins set in the base class.
        View valuateCard = inflater.inflate(R.layout.detail_valuateprice_card, null);
        container.addView(valuateCard, layoutParams);
        LinearLayout ll_card_container = (LinearLayout) valuateCard.findViewById(R.id.ll_cardcontainer);

        inflater.inflate(R.layout.detail_valuatprice, ll_card_container);
        LinearLayout ll_priceContainer = (LinearLayout) ll_card_container.findViewById(R.id.ll_priceP);
        fillPriceViews(ll_priceContainer, data);
        // Only the richer entity gets the text and agent section; plain
        // IDetailValuatePriceAutoEntity data shows just the price block.
        if (data instanceof IDetailValuatePriceEntity) {
            IDetailValuatePriceEntity simpleEntity = (IDetailValuatePriceEntity) data;
            addPriceLine(ll_card_container);
            addExpandableText(ll_card_container, simpleEntity);
            addPriceLine(ll_card_container);
            addAgentView(ll_card_container, simpleEntity.getAgent(activity));
        }
    }

    /**
     * Returns nothing. It inflates the more-valuation TextView, formats count into
     * watch_more_valuation (for example 5 fills the placeholder with 5) and appends the view with
     * the shared layoutParams.
     */
    public void getSimpleTextView(int count, LinearLayout container) {
        TextView p_moreText = (TextView) inflater.inflate(R.layout.detail_more_valuation, null);
        p_moreText.setText(String.format(activity.getString(R.string.watch_more_valuation), count));
        container.addView(p_moreText, layoutParams);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
