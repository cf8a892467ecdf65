/*
 * Builds flat lists of rate rows for two tables, C and F, from hard-coded tables. Each date label
 * from the rate_date string-array resource is paired with every percent in the matching percent
 * row, and each item also carries that date's whole rate row. The labels are loaded once and
 * cached statically. Label index i selects row i of both tables, so the resource must hold no more
 * labels than the tables have rows (eleven).
 */
package com.dalmevio.chow.ui.calculator.util;

import android.content.Context;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.calculator.entity.ARateItem;

import java.util.ArrayList;

public class RateUtil {

	/**
	 * Cached after the first call, so later calls reuse these labels whatever Context they pass.
	 */
	private static CharSequence[] dateLabels;

	private static float[][] ratesC = { { 5.10f, 5.50f, 5.50f, 5.65f },
			{ 5.35f, 5.75f, 5.75f, 5.90f }, { 5.60f, 6.00f, 6.00f, 6.15f },
			{ 6.00f, 6.15f, 6.40f, 6.55f }, { 6.31f, 6.40f, 6.55f, 6.80f },
			{ 6.56f, 6.65f, 6.90f, 7.05f }, { 6.31f, 6.40f, 6.65f, 6.80f },
			{ 6.06f, 6.10f, 6.45f, 6.60f }, { 5.81f, 5.85f, 6.22f, 6.40f },
			{ 5.56f, 5.60f, 5.96f, 6.14f }, { 5.31f, 5.40f, 5.76f, 5.94f } };
	/**
	 * Row lengths vary (8, 7, 5, 4), and each value yields one item, so with eleven labels the C
	 * list holds 3*8 + 3*7 + 3*5 + 2*4 = 68 items.
	 */
	private static int[][] percentsC = {
			{ 130, 120, 110, 105, 100, 90, 85, 70 },
			{ 130, 120, 110, 105, 100, 90, 85, 70 },
			{ 130, 120, 110, 105, 100, 90, 85, 70 },
			{ 120, 110, 105, 100, 90, 85, 70 },
			{ 120, 110, 105, 100, 90, 85, 70 },
			{ 120, 110, 105, 100, 90, 85, 70 },
			{ 120, 110, 100, 85, 70 },
			{ 120, 110, 100, 85, 70 },
			{ 120, 110, 100, 85, 70 }, { 110, 100, 85, 70 },
			{ 110, 100, 85, 70 } };

	private static float[][] ratesF = { { 3.25f, 3.75f }, { 3.50f, 4.00f },
			{ 3.75f, 4.25f }, { 4.00f, 4.50f }, { 4.20f, 4.70f },
			{ 4.45f, 4.90f }, { 4.20f, 4.70f }, { 4.00f, 4.50f },
			{ 3.75f, 4.30f }, { 3.50f, 4.05f }, { 3.33f, 3.87f } };

	/**
	 * Every row has two percents, giving 22 items for eleven labels.
	 */
	private static int[][] percentsF = { { 110, 100 }, { 110, 100 },
			{ 110, 100 }, { 110, 100 }, { 110, 100 }, { 110, 100 },
			{ 110, 100 }, { 110, 100 }, { 110, 100 }, { 110, 100 },
			{ 110, 100 } };

	public static ArrayList<ARateItem> crateRateC(Context context) {
		return buildRateItems(context, true);
	}

	public static ArrayList<ARateItem> crateRateF(Context context) {
		return buildRateItems(context, false);
	}

	/**
	 * The isC flag selects both the percent table and the rate table, so one list never mixes rows
	 * from C and F.
	 */
	private static ArrayList<ARateItem> buildRateItems(Context context,
			boolean isC) {
		ArrayList<ARateItem> items = new ArrayList<ARateItem>();
		if (dateLabels == null) {
			dateLabels = context.getResources().getTextArray(R.array.rate_date);
		}
		// A label count above eleven would throw ArrayIndexOutOfBoundsException on the table
		// lookups.
		for (int i = 0, size = dateLabels.length; i < size; i++) {
			int[] temp;
			if (isC) {
				temp = percentsC[i];
			} else {
				temp = percentsF[i];
			}
			// For example, C with i = 0 yields eight items with percents 130 down to 70, all with
			// the same date label and the rate row {5.10, 5.50, 5.50, 5.65}.
			for (int j = 0, len = temp.length; j < len; j++) {
				ARateItem item = new ARateItem();
				item.setDate(dateLabels[i]);
				item.setPercent(temp[j]);
				item.setRate(isC ? ratesC[i] : ratesF[i]);
				items.add(item);
			}
		}
		return items;
	}

}
