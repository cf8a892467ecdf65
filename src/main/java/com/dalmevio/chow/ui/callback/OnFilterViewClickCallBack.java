/*
 * Callback through which a filter view reports a chosen district and business area, the price
 * selection, and the selections made under "more".
 */
package com.dalmevio.chow.ui.callback;

import com.dalmevio.chow.entity.BizArea;
import com.dalmevio.chow.entity.District;
import com.dalmevio.chow.entity.filter.SelectionEntity;

import java.util.List;

public interface OnFilterViewClickCallBack {

	public void onClickMoreActionFilter(List<SelectionEntity[]> selectionEntities);

	public void onDistrictBizItemClicked(District district, BizArea bizArea);

    public void onClickPriceActionFilter(SelectionEntity priceSelection);
}
