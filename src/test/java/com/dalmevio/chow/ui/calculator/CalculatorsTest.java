package com.dalmevio.chow.ui.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.constant.EALLParameters;
import com.dalmevio.chow.ui.HomeScreen;
import com.dalmevio.chow.ui.NewMainEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The native mortgage and transfer-tax calculators, reached from the home header. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class CalculatorsTest {

    @After
    public void tearDown() {
        HomeScreen.forget();
    }

    /** Home header → calculator button → grid item (0 loan, 1 tax); the city is 北京, so the grid shows. */
    private static Activity openFromHome(int item) throws Exception {
        final NewMainEntryActivity main = HomeScreen.open();
        AppDriver.await("the header with the city", () -> {
            TextView city = (TextView) main.findViewById(R.id.current_city);
            return city != null && city.isShown() && city.getText().toString().contains("北京");
        }, 15000);
        HomeScreen.click(main, R.id.calculate_layout);
        final GridView grid = (GridView) main.findViewById(R.id.calculate_gridview);
        AppDriver.await("the calculator grid", () -> grid.getVisibility() == View.VISIBLE && grid.getChildCount() == 2, 5000);
        grid.performItemClick(grid.getChildAt(item), item, item);
        return AppDriver.follow(5000);
    }

    private static View page(final CalculatorsActivity calc, final int position) throws Exception {
        ((ViewPager) calc.findViewById(R.id.vp_main_content)).setCurrentItem(position);
        final String tag = "android:switcher:" + R.id.vp_main_content + ":" + position;
        AppDriver.await("calculator page " + position, () -> {
            Fragment f = calc.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        }, 5000);
        return calc.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static String submit(View page, int submitId) throws Exception {
        page.findViewById(submitId).performClick();
        final Activity result = AppDriver.follow(5000);
        assertTrue(result instanceof CalculatorResultActivity);
        AppDriver.await("the result rows", () -> AppDriver.visibleTexts(result).contains("元"), 5000);
        ExpandableListView list = (ExpandableListView) result.findViewById(android.R.id.list);
        if (list.getExpandableListAdapter().getChildrenCount(4) > 0) {
            list.expandGroup(4);
            AppDriver.idle(300);
        }
        String texts = AppDriver.visibleTexts(result);
        if (list.getExpandableListAdapter().getChildrenCount(4) > 0) {
            list.setSelectedChild(4, list.getExpandableListAdapter().getChildrenCount(4) - 1, true);
            AppDriver.idle(300);
            texts += AppDriver.visibleTexts(result);
        }
        return texts;
    }

    private static void set(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void loanCalculatorFromHomeGivesAnnuityAndEqualPrincipalResults() throws Exception {
        CalculatorsActivity calc = (CalculatorsActivity) openFromHome(0);
        View commercial = page(calc, 0);
        // 1,000,000 yuan over the default 20 years at the default commercial rate 5.65 %.
        commercial.findViewById(R.id.submit_calculator).performClick();
        assertEquals(calc.getString(R.string.total_price_null), ShadowToast.getTextOfLatestToast());
        set(commercial, R.id.et_totle, "100");
        String annuity = submit(commercial, R.id.submit_calculator);
        assertTrue(annuity, annuity.contains("1,000,000.00 元") && annuity.contains("20年 240期"));
        assertTrue(annuity, annuity.contains("6,963.87 元") && annuity.contains("671,328.25 元")
                && annuity.contains("1,671,328.25 元"));

        ((Spinner) commercial.findViewById(R.id.cal_commercial_repay)).setSelection(1);
        String principal = submit(commercial, R.id.submit_calculator);
        // Month 1 pays 1,000,000/240 + 1,000,000 × 5.65 %/12; the last month 4,166.67 × (1 + 5.65 %/12).
        assertTrue(principal, principal.contains("567,354.18 元") && principal.contains("1,567,354.18 元"));
        assertTrue(principal, principal.contains("8,875.00 元") && principal.contains("4,186.28 元"));
    }

    @Test
    public void combinedLoanIsTheSumOfItsParts() throws Exception {
        CalculatorsActivity calc = (CalculatorsActivity) openFromHome(0);
        View commercial = page(calc, 0);
        set(commercial, R.id.et_totle, "60");
        assertTrue(submit(commercial, R.id.submit_calculator).contains("4,178.32 元"));
        View fund = page(calc, 1);
        // The housing-fund page defaults to 3.75 % for 20 years.
        set(fund, R.id.et_totle, "40");
        assertTrue(submit(fund, R.id.submit_calculator).contains("2,371.55 元"));

        View combined = page(calc, 2);
        set(combined, R.id.et_fund_totle, "40");
        set(combined, R.id.et_commercial_totle, "60");
        String sum = submit(combined, R.id.submit_compose);
        assertTrue(sum, sum.contains("1,000,000.00 元") && sum.contains("6,549.87 元") && sum.contains("1,571,969.74 元"));
    }

    @Test
    public void newHouseDetailFillsTheAreaFieldAndCalculates() throws Exception {
        // As DetailTitleView starts it for a new-house project with one family of 89 m².
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalculatorsActivity.class)
                .putExtra("amount", 50000d).putExtra("familiesArea", 89d)
                .putExtra("type", EALLParameters.houseNewDetailEntityName);
        View commercial = page(AppDriver.launch(CalculatorsActivity.class, intent), 0);
        assertEquals("89.0", ((EditText) commercial.findViewById(R.id.et_area)).getText().toString());
        String result = submit(commercial, R.id.submit_calculator);
        assertTrue(result, result.contains("3,560,000.00 元"));
    }

    @Test
    public void combinedLoanWithANonNumericAmountShowsTheFieldsToast() throws Exception {
        CalculatorsActivity calc = (CalculatorsActivity) openFromHome(0);
        View combined = page(calc, 2);
        set(combined, R.id.et_fund_totle, ".");
        set(combined, R.id.et_commercial_totle, "60");
        combined.findViewById(R.id.submit_compose).performClick();
        assertEquals(calc.getString(R.string.total_fund_null), ShadowToast.getTextOfLatestToast());
    }

    private static String tax(TaxCalculatorActivity tax, int nature, int year, int onlyHouse, int first,
            String plot, String area, String price, String purchase) throws Exception {
        ((Spinner) tax.findViewById(R.id.spinner_property_nature)).setSelection(nature);
        AppDriver.idle(200);
        ((Spinner) tax.findViewById(R.id.spinner_property_year)).setSelection(year);
        ((Spinner) tax.findViewById(R.id.spinner_only_house)).setSelection(onlyHouse);
        ((Spinner) tax.findViewById(R.id.spinner_first_time_purchase)).setSelection(first);
        ((EditText) tax.findViewById(R.id.et_plot_rate)).setText(plot);
        ((EditText) tax.findViewById(R.id.et_building_area)).setText(area);
        ((EditText) tax.findViewById(R.id.et_transaction_price)).setText(price);
        ((EditText) tax.findViewById(R.id.et_purchase_price)).setText(purchase);
        tax.findViewById(R.id.submit_calculator).performClick();
        final Activity result = AppDriver.follow(5000);
        assertTrue(result instanceof TaxCalculatorResultActivity);
        AppDriver.await("the tax rows", () -> AppDriver.visibleTexts(result).contains("元"), 5000);
        return AppDriver.visibleTexts(result);
    }

    @Test
    public void taxCalculatorFromHomeAppliesOrdinaryFirstHomeAndFiveYearRules() throws Exception {
        TaxCalculatorActivity tax = (TaxCalculatorActivity) openFromHome(1);
        AppDriver.idle(300);
        tax.findViewById(R.id.submit_calculator).performClick();
        assertEquals(tax.getString(R.string.tip_plot_rate_null), ShadowToast.getTextOfLatestToast());

        // Ordinary (plot ratio 2, 80 m², 3M inside the fifth ring), first home, five years and the only
        // home: deed 1 %, no business or income tax; fees 240 + 240 + 50.
        String a = tax(tax, 0, 2, 0, 0, "2", "80", "300", "150");
        assertTrue(a, a.contains("税费合计\n30,530.00 元") && a.contains("契税\n30,000.00 元")
                && a.contains("个人所得税\n0.00 元"));

        // Not ordinary (150 m²), two to five years, not the only or first home: 5 % of the 2M gain with
        // 7 % and 3 % on top, deed 3 %, income tax 20 % of the net gain.
        String b = tax(tax, 0, 1, 1, 1, "2", "150", "500", "300");
        assertTrue(b, b.contains("营业税\n100,000.00 元") && b.contains("契税\n150,000.00 元")
                && b.contains("个人所得税\n378,000.00 元") && b.contains("税费合计\n638,950.00 元"));

        // Ordinary, 100 m² first home under two years, no purchase price: deed 1.5 %, business tax 5 %
        // of the price, income tax 1 % of the price.
        String c = tax(tax, 0, 0, 0, 0, "2", "100", "300", "");
        assertTrue(c, c.contains("营业税\n150,000.00 元") && c.contains("契税\n45,000.00 元")
                && c.contains("个人所得税\n30,000.00 元") && c.contains("税费合计\n240,650.00 元"));

        // A plot ratio under 1 makes the same flat not ordinary: deed 3 %.
        String d = tax(tax, 0, 2, 0, 0, "0.8", "80", "300", "150");
        assertTrue(d, d.contains("契税\n90,000.00 元"));
    }
}
