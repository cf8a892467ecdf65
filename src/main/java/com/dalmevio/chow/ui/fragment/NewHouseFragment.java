/*
 * Shows the new-house entries passed under the "entity_new" argument as a list, with a no-data
 * text when that argument is null. Tapping a row opens the detail page for that entry's id.
 */
package com.dalmevio.chow.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.NewHouseEntity;
import com.dalmevio.chow.ui.adapter.FavoriteNewHouseAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.PageControl;

import java.util.ArrayList;
import java.util.List;

public class NewHouseFragment extends BaseAsynFragment<PageControl> {

	private List<NewHouseEntity> houses;
	private ListView houseListView;
	private FavoriteNewHouseAdapter houseAdapter;
	private TextView emptyText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This empty list is replaced at once. If the key is missing, houses becomes null and the
		// no-data text is shown.
		houses = new ArrayList<NewHouseEntity>();
		houses = (List<NewHouseEntity>) getArguments().getSerializable("entity_new");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated against the container without attaching, so the container's layout params
		// apply.
		View view = inflater.inflate(R.layout.fragment_saleandrentlist, container, false);
		emptyText = (TextView) view.findViewById(R.id.tv_nodata);
		houseListView = (ListView) view.findViewById(R.id.lv_saleandrent);

		// Only null counts as no data. An empty list hides the message and shows an empty list.
		if (houses != null) {
			emptyText.setVisibility(View.GONE);
			houseAdapter = new FavoriteNewHouseAdapter(getActivity(), houses);
			houseListView.setAdapter(houseAdapter);
			houseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The position indexes the same list that was given to the adapter.
					NavigateManager.gotoNewHouseDetailActivity(getActivity(), houses.get(position).getId());

				}
			});

		} else {
			emptyText.setVisibility(View.VISIBLE);
		}
		return view;
	}

}
