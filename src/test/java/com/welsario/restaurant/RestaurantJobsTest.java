/*
 * Robolectric tests that drive the app through its screens: each test builds a backend from the
 * seed data, optionally loads extra JSON into its state, launches the app, taps through to a
 * restaurant's page and then checks the screen dump, the page's view binding and view model, the
 * basket singleton or the backend's records. The helpers walk the view tree: row, holder and
 * control climb from the view showing a text to its list item or to the ancestor with a click
 * listener, while list and clickable search depth-first. The static server and the BasketProvider
 * singleton are shared between tests, so the basket is reset before each test and DBFlow is closed
 * after it.
 */
package com.welsario.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.welsario.AppStart;
import com.welsario.R;
import com.welsario.binding.FoodDetailBinding;
import com.welsario.model.util.BasketProvider;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.controller.fragment.restaurant.FoodDetailFragment;
import com.welsario.view.controller.fragment.restaurant.RestaurantBasketFragment;
import com.welsario.view.util.components.ChiliBasketBar;
import com.welsario.binding.RestaurantDetailBinding;
import com.welsario.view.controller.fragment.restaurant.RestaurantDetailFragment;
import com.welsario.view.util.components.ChiliEditCountView;
import com.welsario.viewmodel.adapter.CommentViewModel;
import com.welsario.viewmodel.adapter.TitleViewModel;
import com.welsario.viewmodel.restaurant.RestaurantDetailViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A restaurant's page reached from the restaurant list: its menu, its info and its comments; its foods into the basket. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantJobsTest {

    /**
     * Assigned by openRestaurant and by the menu-tab test, and read afterwards by the heart test
     * to count the backend's wish records, so it refers to the backend of the test that last built
     * one.
     */
    private static backend.BackendServer server;

    /**
     * One comment record, loaded into the backend by the first test; its text is what that test
     * scrolls the comment list to find.
     */
    private static final String COMMENT = "{\"comments\": [{\"restaurantId\": \"101\", \"username\": \"Ali\", \"overall\": 3,"
            + " \"text\": \"Hot and quick\", \"date\": \"2026-12-01\", \"foodQuality\": {}}]}";

    /** A fresh start has no basket yet; BasketProvider's singleton outlives the app of an earlier test. */
    @Before
    public void noBasket() {
        BasketProvider.getInstance().setBasket(null);
    }

    @After
    public void closeDatabase() {
        // DBFlow keeps its databases open statically, so closing them here lets the next test's
        // app launch start on its own database.
        FlowManager.close();
    }

    /** Starts the app, opens the restaurant list and taps the restaurant's row. */
    private Activity openRestaurant(String name, String... data) throws Exception {
        // Same path without signing in.
        return openRestaurant(false, name, data);
    }

    /** The same, signed in first as the seed's user through the app's sign-in view model. */
    private Activity openRestaurant(boolean signIn, String name, String... data) throws Exception {
        // The backend and any extra records are set up before launch, so the app talks to them
        // from its first screen on.
        server = AppStart.backend(AppStart.seed());
        for (String json : data) {
            server.state.load(json);
        }
        Activity activity = AppStart.launch(30);
        if (signIn) {
            // Signing in happens after launch but before any navigation, so the restaurant page
            // opens as the signed-in user.
            AppStart.signIn("09121234567", "secret1");
        }
        // The food tab shows the restaurant list; the run afterwards gives the page time to load
        // before the caller inspects it.
        AppStart.touch(activity.findViewById(R.id.navFood));
        AppStart.touch(row(activity, name));
        AppStart.run(Duration.ofSeconds(1));
        return activity;
    }

    /** The clickable view of the list row that shows this text. */
    static View row(Activity activity, String text) {
        // The text must lie inside a list item: the loop climbs until the parent is a
        // RecyclerView, which leaves the item's root view.
        View view = AppStart.find(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        // Item roots do not always carry the click listener themselves, so the first clickable
        // descendant is returned instead.
        return clickable(view);
    }

    /** The list whose adapter is of this type. */
    static RecyclerView list(View view, Class<?> adapter) {
        // A pre-order depth-first search; the first RecyclerView whose adapter is an instance of
        // the given class wins, and null means no such list is in the tree.
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Also pre-order: the view itself if it has a click listener, else the first such descendant
     * found, else null.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void restaurantPageShowsMenuInfoAndComments() throws Exception {
        Activity activity = openRestaurant("Shandiz Vanak", COMMENT);
        String screen = AppStart.screen(activity);
        // The screen dump names the shown fragment, so this proves the row tap opened the
        // restaurant page.
        assertTrue(screen, screen.contains("fragment: RestaurantDetailFragment"));
        assertTrue(screen, screen.contains("Kebabs") && screen.contains("Koobideh"));
        assertTrue(screen, screen.contains("Vanak square"));
        RecyclerView comments = list(activity.getWindow().getDecorView(), CommentViewModel.class);
        // With no order from this user, the comment list offers no Review button.
        assertTrue("no order to review, no review button", AppStart.find(comments, "Review") == null);
        // The comment row lies below the list's first items, so it is scrolled in and given half a
        // second to be bound before its text is looked up.
        comments.scrollToPosition(2);
        AppStart.run(Duration.ofMillis(500));
        assertTrue(AppStart.screen(activity), AppStart.find(comments, "Hot and quick") != null);
        RestaurantDetailFragment page = (RestaurantDetailFragment) ((MainActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(RestaurantDetailFragment.class.getSimpleName());
        // The tab labels are in page order, so tapping each must leave the ViewPager on the same
        // index: Info 0, Comments 1, Menu 2.
        String[] tabs = {"Info", "Comments", "Menu"};
        for (int i = 0; i < tabs.length; i++) {
            AppStart.touch(AppStart.find(activity.getWindow().getDecorView(), tabs[i]));
            assertEquals(tabs[i], i, ((RestaurantDetailBinding) page.getViewBinding()).viewPager.getCurrentItem());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the menu's list has its height on the page
    public void theTabOfTheMenusShortLastSectionStaysOnOnceTapped() throws Exception {
        // The backend is built by hand so the first restaurant's menu can be edited before the app
        // launches.
        server = AppStart.backend(AppStart.seed());
        JsonArray sections = server.state.records("restaurants").get(0).getAsJsonArray("menuSections");
        // Six foods, ids 301 to 306 and names Kebab 1 to Kebab 6, make the first section long; for
        // id 1 the concatenation gives id "301".
        for (int id = 1; id <= 6; id++) // a long section, then a short one
            sections.get(0).getAsJsonObject().getAsJsonArray("foods").add(JsonParser.parseString("{\"id\": \"30" + id
                    + "\", \"name\": \"Kebab " + id + "\", \"price\": 100000, \"enabled\": true}"));
        // A second section with a single food, so its tab is at index 1 and its list is short.
        sections.add(JsonParser.parseString("{\"name\": \"Drinks\", \"foods\": [{\"id\": \"401\", \"name\": \"Doogh\", \"price\": 30000, \"enabled\": true}]}"));
        Activity activity = AppStart.launch(30);
        AppStart.touch(activity.findViewById(R.id.navFood));
        AppStart.touch(row(activity, "Shandiz Vanak"));
        TabLayout tabs = activity.findViewById(R.id.cart_tray);
        AppStart.touch(AppStart.find(tabs, "Drinks"));
        // The selected tab must still be Drinks after the tap has scrolled the menu, and its food
        // must be in the menu list.
        assertEquals(1, tabs.getSelectedTabPosition());
        assertTrue(AppStart.find(list(activity.getWindow().getDecorView(), TitleViewModel.class), "Doogh") != null);
    }

    @Test
    public void foodWithOptionsGoesToTheBasketOnceItsRequiredChoiceIsMade() throws Exception {
        Activity activity = openRestaurant("Shandiz Vanak");
        // Tapping the food's row opens the food's page, whose binding is read from the fragment
        // found by its class-name tag.
        AppStart.touch(row(activity, "Koobideh"));
        FoodDetailBinding food = (FoodDetailBinding) ((FoodDetailFragment) ((MainActivity) activity)
                .getSupportFragmentManager().findFragmentByTag(FoodDetailFragment.class.getSimpleName())).getViewBinding();
        // The required group's heading is shown, and the add button stays disabled until one
        // choice in it is made.
        assertTrue(AppStart.screen(activity), AppStart.find(food.optionView, "انتخاب Bread or rice (حداقل 1 مورد)") != null);
        assertFalse(food.addButton.isEnabled());
        // a single choice shows a radio button, the extras (two of them may be chosen) a check box
        assertTrue(control(activity, "Rice") instanceof RadioButton);
        assertTrue(control(activity, "Yogurt") instanceof CheckBox);

        choose(activity, "Rice");
        choose(activity, "Yogurt");
        // Rice adds 20,000 to the food's 150,000 (170,000, as the basket test below shows), so
        // Yogurt accounts for the remaining 15,000 of 185,000; the digits are Persian.
        assertEquals("مبلغ کل: ۱۸۵,۰۰۰ Toman", food.totalText.getText().toString());
        assertTrue(food.addButton.isEnabled());
        choose(activity, "Add to basket");
        AppStart.run(Duration.ofSeconds(2));
        // A food with options still counts as one basket item, and the bar shows the same total as
        // the food's page.
        assertEquals(1, BasketProvider.getInstance().getBasket().getTotalCount());
        assertTrue(AppStart.screen(activity), AppStart.find(activity.getWindow().getDecorView(), "۱۸۵,۰۰۰ Toman") != null);
    }

    @Test
    public void basketScreenListsTheChosenFoodWithVatAndPackaging() throws Exception {
        Activity activity = openRestaurant("Shandiz Vanak");
        AppStart.touch(row(activity, "Koobideh"));
        choose(activity, "Rice");
        choose(activity, "Add to basket");
        AppStart.run(Duration.ofSeconds(2));
        // The basket bar's submit button opens the basket screen.
        AppStart.touch(activity.findViewById(ChiliBasketBar.ID_SUBMIT_BUTTON));
        AppStart.run(Duration.ofSeconds(1));
        String screen = AppStart.screen(activity);
        assertTrue(screen, screen.contains("fragment: RestaurantBasketFragment"));
        assertTrue(screen, screen.contains("Rice (20000 Toman)"));
        // 170,000 for the food and its option, 9% VAT and 5,000 for packaging
        assertTrue(screen, screen.contains("۱۹۰,۳۰۰ Toman"));
        // the basket screen's bar: its total has a place of its own, and the count does not lie on the order button
        View bar = ((MainActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(RestaurantBasketFragment.class.getSimpleName()).getView();
        TextView total = bar.findViewById(ChiliBasketBar.ID_TOTAL_PRICE);
        // A zero width or height would mean the total was never laid out, even with the right
        // text.
        assertTrue(total.getWidth() + "x" + total.getHeight(), total.getWidth() > 0 && total.getHeight() > 0);
        assertEquals("۱۹۰,۳۰۰ Toman", total.getText().toString());
        // Both rects are in window coordinates, so views under different parents can be compared.
        Rect count = place(bar.findViewById(ChiliBasketBar.ID_ITEM_COUNT));
        Rect button = place(bar.findViewById(ChiliBasketBar.ID_SUBMIT_BUTTON));
        assertFalse(count + " on " + button, Rect.intersects(count, button));
        // a touch on the bar opens its invoice: each row's title lies beside its price
        AppStart.touch(bar.findViewById(ChiliBasketBar.ID_BOX_CONTENT));
        Rect vat = place(bar.findViewById(ChiliBasketBar.ID_VAT_PRICE));
        Rect title = place(bar.findViewWithTag(ChiliBasketBar.TAG_VAT_TITLE));
        assertTrue(vat.toString(), vat.width() > 0 && vat.height() > 0);
        assertFalse(title + " on " + vat, Rect.intersects(title, vat));
    }

    private static Rect place(View view) {
        // getLocationInWindow fills the array with x then y; adding the view's size gives the
        // view's rect in window coordinates.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void heartTapsWishAndUnwishTheRestaurant() throws Exception {
        // Signed in first; each heart tap shows up as a change in the backend's wish records.
        Activity activity = openRestaurant(true, "Shandiz Vanak");
        RestaurantDetailFragment page = (RestaurantDetailFragment) ((MainActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(RestaurantDetailFragment.class.getSimpleName());
        View heart = ((RestaurantDetailBinding) page.getViewBinding()).favoriteView;
        RestaurantDetailViewModel model = (RestaurantDetailViewModel) page.getViewModel();
        assertEquals(Boolean.FALSE, model.isInWishlist.getValue());

        AppStart.touch(heart);
        // The first tap creates one wish whose model field is "restaurant", and the view model
        // follows it to true.
        assertEquals(1, server.state.records("wishes").size());
        assertEquals("restaurant", server.state.records("wishes").get(0).get("model").getAsString());
        assertEquals(Boolean.TRUE, model.isInWishlist.getValue());

        // A second tap on the same heart removes the record again and sets the flag back to false.
        AppStart.touch(heart);
        assertEquals(0, server.state.records("wishes").size());
        assertEquals(Boolean.FALSE, model.isInWishlist.getValue());
    }

    @Test
    public void minusOnTheMenuTakesOneFoodOutOfTheBasket() throws Exception {
        Activity activity = openRestaurant("Shandiz Vanak");
        // Barg kebab's row is off screen at first, so the menu is scrolled to position 3 and given
        // time to bind it.
        list(activity.getWindow().getDecorView(), TitleViewModel.class).scrollToPosition(3);
        AppStart.run(Duration.ofMillis(500));
        View food = AppStart.find(activity.getWindow().getDecorView(), "Barg kebab");
        // Climb to the list item, so that the count view is searched only within this food's row.
        while (!(food.getParent() instanceof RecyclerView)) {
            food = (View) food.getParent();
        }
        ChiliEditCountView count = AppStart.first(food, ChiliEditCountView.class);
        // Two taps on the primary icon put two of the food in the basket; 600,000 for two makes it
        // 300,000 each.
        AppStart.touch(count.findViewById(R.id.primary_icon));
        AppStart.touch(count.findViewById(R.id.primary_icon));
        assertEquals(2, BasketProvider.getInstance().getBasket().getTotalCount());
        assertEquals(600000, BasketProvider.getInstance().getTotalFoodPrice());

        // The right panel acts as minus: one item is left, the price halves to 300,000 and the
        // count view shows 1.
        AppStart.touch(count.findViewById(R.id.right_panel));
        assertEquals(1, BasketProvider.getInstance().getBasket().getTotalCount());
        assertEquals(300000, BasketProvider.getInstance().getTotalFoodPrice());
        assertTrue(AppStart.find(count, "1") != null);
    }

    /** The one choice control that the option row showing this text shows. */
    private static CompoundButton control(Activity activity, String option) {
        // The option row is the first ancestor of the text with a click listener.
        View row = AppStart.find(activity.getWindow().getDecorView(), option);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        List<CompoundButton> shown = new ArrayList<>();
        // Only shown compound buttons are kept, and exactly one is required, so a row showing both
        // a radio button and a check box fails here.
        for (View button : row.getTouchables()) {
            if (button instanceof CompoundButton && button.isShown()) {
                shown.add((CompoundButton) button);
            }
        }
        assertEquals(option, 1, shown.size());
        return shown.get(0);
    }


    /** The row that holds the view showing this text. */
    static View holder(Activity activity, String text) {
        View view = AppStart.find(activity.getWindow().getDecorView(), text);
        // The climb stops at the text's own view when it has a listener, as the Add to basket
        // button does, otherwise at the nearest clickable ancestor.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A finger on the row that holds this text on a food's page (the main screen's bottom sheet). */
    static void choose(Activity activity, String text) throws InterruptedException {
        AppStart.touch(holder(activity, text));
    }
}
