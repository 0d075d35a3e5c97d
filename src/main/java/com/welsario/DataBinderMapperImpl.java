/*
 * Maps Android layout resource ids to data-binding objects for this package's layouts, maps tag
 * strings back to those ids, and maps binding property ids to their names. A bind request goes
 * from an R.layout id through layoutIdToIndex to a local index from 1 to 149, then in
 * getDataBinder to one of three group methods chosen by that index, and finally to a case that
 * checks the root view's tag string before constructing the binding. getLayoutId runs the other
 * way, from a tag string through InnerLayoutIdLookup to the R.layout id, and convertBrIdToString
 * reads names from InnerBrLookup. All three tables are static, filled once in static initializers
 * and only read afterwards, and the two nested holders are filled on their first use.
 * collectDependencies lists two further mappers from other packages.
 */
package com.welsario;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.welsario.binding.ActivityMainBinding;
import com.welsario.binding.AlertDialogBindingImpl;
import com.welsario.binding.ProgressLayoutBinding2;
import com.welsario.binding.BottomSheetBinding;
import com.welsario.binding.CommentCountBinding;
import com.welsario.binding.EditTextDigitBinding;
import com.welsario.binding.TextRowBindingImpl;
import com.welsario.binding.ErrorViewBinding;
import com.welsario.binding.AddAddressBindingImpl;
import com.welsario.binding.ProgressButtonsBinding;
import com.welsario.binding.AddOrganizationAddressBindingImpl;
import com.welsario.binding.TabbedPagerBindingImpl;
import com.welsario.binding.IconFontBindingImpl;
import com.welsario.binding.UserOrderDetailBindingImpl;
import com.welsario.binding.ChangePasswordFormBindingImpl;
import com.welsario.binding.FragmentCityListBinding;
import com.welsario.binding.FragmentContactUsFormBinding;
import com.welsario.binding.LinearTabPagerBinding;
import com.welsario.binding.FragmentButtonBinding;
import com.welsario.binding.ToolbarLayoutBindingImpl;
import com.welsario.binding.DisabilityFormBinding;
import com.welsario.binding.EditMobileBindingImpl;
import com.welsario.binding.EditOrganizationAddressBinding;
import com.welsario.binding.FragmentEditUserProfileBinding;
import com.welsario.binding.FilterBindingImpl;
import com.welsario.binding.FoodItemBinding6;
import com.welsario.binding.ForgotPasswordBindingImpl;
import com.welsario.binding.ForgotPasswordResultBindingImpl;
import com.welsario.binding.FragmentFullScreenMapBinding;
import com.welsario.binding.HomeFragmentBinding;
import com.welsario.binding.CoordinatorTabPagerBinding;
import com.welsario.binding.MapSearchBinding;
import com.welsario.binding.WebViewBindingImpl;
import com.welsario.binding.MobileVerificationBindingImpl;
import com.welsario.binding.MoreBindingImpl;
import com.welsario.binding.BoldTextScrollBinding;
import com.welsario.binding.FragmentNeighborhoodListBinding;
import com.welsario.binding.OrderDetailBinding2;
import com.welsario.binding.DialogEditTextBinding;
import com.welsario.binding.RainbowBackgroundBinding;
import com.welsario.binding.FullScreenMessageBinding4;
import com.welsario.binding.FragmentOtpLoginPasswordBinding;
import com.welsario.binding.FullScreenFormBinding;
import com.welsario.binding.OtpRegisterBindingImpl;
import com.welsario.binding.OtpVerifyBinding;
import com.welsario.binding.PaymentFragmentBinding;
import com.welsario.binding.FrameContainerBinding2;
import com.welsario.binding.ProfileBinding3;
import com.welsario.binding.RefreshableListBinding;
import com.welsario.binding.RestaurantDetailBindingImpl;
import com.welsario.binding.TabViewPagerBinding;
import com.welsario.binding.RestaurantInfoBindingImpl;
import com.welsario.binding.RestaurantListBindingImpl;
import com.welsario.binding.TabbedListBinding;
import com.welsario.binding.FragmentRestaurantsOnMap2Binding;
import com.welsario.binding.RecyclerContainerBinding;
import com.welsario.binding.RecyclerLayoutBinding;
import com.welsario.binding.SignInBinding3;
import com.welsario.binding.SignUpBindingImpl;
import com.welsario.binding.RestaurantButtonsBinding;
import com.welsario.binding.SplashActivityBinding;
import com.welsario.binding.RecyclerContainerBinding2;
import com.welsario.binding.UserCommentsBindingImpl;
import com.welsario.binding.UserOrdersFragmentBinding;
import com.welsario.binding.DeliveryOptionsBindingImpl;
import com.welsario.binding.UserTransactionsBindingImpl;
import com.welsario.binding.SwipeListBinding;
import com.welsario.binding.SegmentedViewPagerBinding;
import com.welsario.binding.VipAfterPaymentBindingImpl;
import com.welsario.binding.AllVipPackBinding;
import com.welsario.binding.ErrorStateBinding;
import com.welsario.binding.HistoryVipPackBinding;
import com.welsario.binding.VipPaymentBindingImpl;
import com.welsario.binding.WalletFragmentBinding;
import com.welsario.binding.WebViewBinding4;
import com.welsario.binding.LottieWebBinding;
import com.welsario.binding.UserOrderDetailBinding3;
import com.welsario.binding.ToolbarBindingImpl;
import com.welsario.binding.ErrorButtonBindingImpl;
import com.welsario.binding.ErrorMessageBinding;
import com.welsario.binding.FullScreenMessageBinding3;
import com.welsario.binding.UserOrderDetailBinding2;
import com.welsario.binding.IconTextBinding3;
import com.welsario.binding.FontTextBinding;
import com.welsario.binding.LottieAnimationBinding;
import com.welsario.binding.OrganizationHeaderBinding;
import com.welsario.binding.OrganizationUserBinding;
import com.welsario.binding.LottieOverlayBinding;
import com.welsario.binding.BasketItemBinding3;
import com.welsario.binding.LottieLoadingBinding2;
import com.welsario.binding.BannerBindingImpl;
import com.welsario.binding.IconAndBoldTextBinding;
import com.welsario.binding.CardClickBindingImpl;
import com.welsario.binding.SwitchItemBinding;
import com.welsario.binding.IconFontBinding;
import com.welsario.binding.GeneralListItemBindingImpl;
import com.welsario.binding.HighlightTextBinding;
import com.welsario.binding.ItemRateBinding;
import com.welsario.binding.FontLabelsBinding;
import com.welsario.binding.TextButtonBinding;
import com.welsario.binding.IconLabelsBinding;
import com.welsario.binding.IconTextBinding4;
import com.welsario.binding.FoodItemBinding4;
import com.welsario.binding.FoodItemBindingImpl;
import com.welsario.binding.BasketBarBinding2;
import com.welsario.binding.IconTextBinding;
import com.welsario.binding.AddressItemBinding;
import com.welsario.binding.FontButtonBinding;
import com.welsario.binding.AddressCardBinding;
import com.welsario.binding.NormalFontBinding;
import com.welsario.binding.BasketItemBindingImpl;
import com.welsario.binding.PageLayoutBinding;
import com.welsario.binding.CityItemBinding;
import com.welsario.binding.SelectableItemBindingImpl;
import com.welsario.binding.FontSampleBinding;
import com.welsario.binding.RestaurantTagBindingImpl;
import com.welsario.binding.ListItemFilteringChipsContainerBinding;
import com.welsario.binding.FoodItemBinding2;
import com.welsario.binding.ImageTextBindingImpl;
import com.welsario.binding.OptionItemBinding;
import com.welsario.binding.RestaurantItemBindingImpl;
import com.welsario.binding.BankGatewayItemBinding;
import com.welsario.binding.FrameContainerBinding;
import com.welsario.binding.PackageOrderBindingImpl;
import com.welsario.binding.NeighborhoodItemBinding;
import com.welsario.binding.TitleTagBinding;
import com.welsario.binding.ToggleRowBinding;
import com.welsario.binding.RestaurantCardBinding;
import com.welsario.binding.CommentBindingImpl;
import com.welsario.binding.ListItemRestaurantMenuBinding;
import com.welsario.binding.TitleBinding;
import com.welsario.binding.RestaurantRatingBindingImpl;
import com.welsario.binding.SearchItemBindingImpl;
import com.welsario.binding.SearchTitleBinding;
import com.welsario.binding.BannerItemBinding;
import com.welsario.binding.ObservableVisibilityBinding;
import com.welsario.binding.ListItemRestaurantsOnMapBinding;
import com.welsario.binding.UserCommentBindingImpl;
import com.welsario.binding.OrderItemBinding;
import com.welsario.binding.PaymentItemBinding;
import com.welsario.binding.UserWishBindingImpl;
import com.welsario.binding.PackageBinding;
import com.welsario.binding.ListItemVipPackHeaderBinding;
import com.welsario.binding.CommentWriteBindingImpl;
import com.welsario.binding.SimpleTextBindingImpl;
import com.welsario.binding.SimpleLayoutBinding;
import com.welsario.binding.RestaurantActionBinding;
import com.welsario.binding.RadioOptionsBinding;
import com.welsario.binding.NormalFontBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method here overrides DataBinderMapper, and the class has no instance fields, so
 * separate instances share the static tables and answer every call identically. Adding a layout
 * takes four matching edits: an import for its binding class, an index in layoutIdToIndex, a case
 * in the group method that index selects, and a tag entry in InnerLayoutIdLookup. Leaving out any
 * one of them makes either the bind or the tag lookup for that layout fail.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are local indices 1 to 149 with no gaps. SparseIntArray.get
   * returns 0 for a missing key, which is why no layout is given index 0: a 0 read from this table
   * always means the layout does not belong to this mapper. The capacity 149 equals the number of
   * put calls below. Java runs this class's static block once, before any method can use the
   * table, and concurrent first callers wait for it to finish.
   */
  private static final SparseIntArray layoutIdToIndex = new SparseIntArray(149);

  static {
    // Entries run in layout-name order, and the index a layout gets also fixes the method that
    // builds it. Here activity_main gets 1, and (1 - 1) / 50 = 0 sends it to bindGroupOne, whose
    // case 1 expects the tag layout/activity_main_0.
    layoutIdToIndex.put(com.welsario.R.layout.activity_main, 1);
    layoutIdToIndex.put(com.welsario.R.layout.alert_dialog_chili, 2);
    layoutIdToIndex.put(com.welsario.R.layout.alert_dialog_vip_pack_after_pay, 3);
    layoutIdToIndex.put(com.welsario.R.layout.bottom_sheet, 4);
    layoutIdToIndex.put(com.welsario.R.layout.chili_comment_count_text_view, 5);
    layoutIdToIndex.put(com.welsario.R.layout.chili_digit_entry_edit_text, 6);
    layoutIdToIndex.put(com.welsario.R.layout.chili_edit_count_view, 7);
    // empty_content at 8 shows that the index is just a position in this list; nothing else in the
    // class depends on its value apart from the case label that must equal it and the group it
    // selects.
    layoutIdToIndex.put(com.welsario.R.layout.empty_content, 8);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_add_address, 9);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_add_address_selector, 10);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_add_organization_address, 11);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_authentication, 12);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_basket, 13);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_brief_order_detail, 14);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_change_password, 15);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_city_list, 16);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_contact_us_form, 17);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_contact_us_main, 18);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_create_password_alert, 19);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_crisp_support, 20);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_disability, 21);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_edit_mobile, 22);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_edit_organization_address, 23);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_edit_user_profile, 24);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_filter, 25);
    // Worked example in the middle of the first group: fragment_food_module is 26, (26 - 1) / 50 =
    // 0, so bindGroupOne handles it and constructs FoodItemBinding6 once the tag matches.
    layoutIdToIndex.put(com.welsario.R.layout.fragment_food_module, 26);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_forgot_password, 27);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_forgot_password_result, 28);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_full_screen_map, 29);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_home, 30);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_location_selector, 31);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_map, 32);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_migrate_web_view, 33);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_mobile_verification, 34);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_more, 35);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_motochili, 36);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_neighborhood_list, 37);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_order_detail, 38);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_otp_change_password, 39);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_otp_container, 40);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_otp_forgot_password, 41);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_otp_login_password, 42);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_otp_login_sms, 43);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_otp_register, 44);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_otp_verify, 45);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_payment, 46);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_price_detail, 47);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_profile, 48);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_restaurant_comments, 49);
    // Index 50 is the last that bindGroupOne serves, since (50 - 1) / 50 = 0; the next entry, 51,
    // gives 50 / 50 = 1 and belongs to bindGroupTwo. Any renumbering that moves a layout across
    // this boundary also requires moving its case into the other method, or getDataBinder would
    // route it to a switch with no case for it and return null.
    layoutIdToIndex.put(com.welsario.R.layout.fragment_restaurant_detail, 50);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_restaurant_filtering, 51);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_restaurant_info, 52);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_restaurant_list, 53);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_restaurant_menu, 54);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_restaurants_on_map_2, 55);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_searched_food_list, 56);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_searched_restaurant_list, 57);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_sign_in, 58);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_sign_up, 59);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_sort, 60);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_splash, 61);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_user_address, 62);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_user_comment_list, 63);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_user_orders, 64);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_user_review, 65);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_user_transactions, 66);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_user_wish_list, 67);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_vip_pack, 68);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_vip_pack_after_pay, 69);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_vip_pack_all, 70);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_vip_pack_current, 71);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_vip_pack_history, 72);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_vip_payment, 73);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_wallet, 74);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_web_view, 75);
    layoutIdToIndex.put(com.welsario.R.layout.fragment_yahoo_sign_in, 76);
    // Indices 77 to 92 are the include_ layouts; they are registered and checked exactly like the
    // fragment layouts, each with its own index and tag.
    layoutIdToIndex.put(com.welsario.R.layout.include_base_order_detail, 77);
    layoutIdToIndex.put(com.welsario.R.layout.include_basket_toolbar, 78);
    layoutIdToIndex.put(com.welsario.R.layout.include_connection, 79);
    layoutIdToIndex.put(com.welsario.R.layout.include_error, 80);
    layoutIdToIndex.put(com.welsario.R.layout.include_full_screen_message, 81);
    layoutIdToIndex.put(com.welsario.R.layout.include_home_sticky, 82);
    layoutIdToIndex.put(com.welsario.R.layout.include_magnifier_icon, 83);
    layoutIdToIndex.put(com.welsario.R.layout.include_moto_chili_banner, 84);
    layoutIdToIndex.put(com.welsario.R.layout.include_no_background_progress_bar, 85);
    layoutIdToIndex.put(com.welsario.R.layout.include_profile_toolbar, 86);
    layoutIdToIndex.put(com.welsario.R.layout.include_profile_toolbar_content, 87);
    layoutIdToIndex.put(com.welsario.R.layout.include_progress_bar, 88);
    layoutIdToIndex.put(com.welsario.R.layout.include_toolbar_detail, 89);
    layoutIdToIndex.put(com.welsario.R.layout.include_transparent_progress_bar, 90);
    layoutIdToIndex.put(com.welsario.R.layout.include_verify_mobile_banner, 91);
    layoutIdToIndex.put(com.welsario.R.layout.include_vip_banner, 92);
    // item_ layouts start at 93, still inside bindGroupTwo because (93 - 1) / 50 = 1.
    layoutIdToIndex.put(com.welsario.R.layout.item_filter, 93);
    layoutIdToIndex.put(com.welsario.R.layout.item_filter_switch, 94);
    layoutIdToIndex.put(com.welsario.R.layout.item_filter_title, 95);
    layoutIdToIndex.put(com.welsario.R.layout.item_icon_title, 96);
    layoutIdToIndex.put(com.welsario.R.layout.item_price, 97);
    layoutIdToIndex.put(com.welsario.R.layout.item_rate, 98);
    layoutIdToIndex.put(com.welsario.R.layout.item_restaurant_info, 99);
    // 100 is the highest index of bindGroupTwo, as (100 - 1) / 50 = 1, and 101 right after it
    // begins bindGroupThree with (101 - 1) / 50 = 2.
    layoutIdToIndex.put(com.welsario.R.layout.item_show_more, 100);
    layoutIdToIndex.put(com.welsario.R.layout.item_sort, 101);
    layoutIdToIndex.put(com.welsario.R.layout.item_sort_rounded, 102);
    layoutIdToIndex.put(com.welsario.R.layout.item_user_order_food, 103);
    layoutIdToIndex.put(com.welsario.R.layout.item_wish_food, 104);
    layoutIdToIndex.put(com.welsario.R.layout.item_wish_food_empty, 105);
    // list_item_ layouts occupy 106 to 144, all in bindGroupThree.
    layoutIdToIndex.put(com.welsario.R.layout.list_item_add_address, 106);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_address, 107);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_address_add_button_old, 108);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_address_old, 109);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_auto_complete, 110);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_basket_food, 111);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_basket_footers, 112);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_city, 113);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_disability, 114);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_empty_address_prompt, 115);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_filtering_chips, 116);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_filtering_chips_container, 117);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_food, 118);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_food_image, 119);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_food_option, 120);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_food_restaurant, 121);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_gateway, 122);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_hidden, 123);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_history_vip_pack, 124);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_neighborhood, 125);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_price, 126);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_query, 127);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_restaurant, 128);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_restaurant_comment, 129);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_restaurant_menu, 130);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_restaurant_menu_header, 131);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_restaurant_rate, 132);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_restaurant_search_item, 133);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_restaurant_search_title, 134);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_restaurant_slider, 135);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_restaurant_slider_container, 136);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_restaurants_on_map, 137);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_user_comment, 138);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_user_order, 139);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_user_transaction, 140);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_user_wish, 141);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_vip_pack, 142);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_vip_pack_header, 143);
    layoutIdToIndex.put(com.welsario.R.layout.list_item_write_comment, 144);
    // marker_region_info at 145 through spinner_item at 149 close the table; the largest value
    // stored here decides how many branches getDataBinder needs.
    layoutIdToIndex.put(com.welsario.R.layout.marker_region_info, 145);
    layoutIdToIndex.put(com.welsario.R.layout.progress_layout, 146);
    layoutIdToIndex.put(com.welsario.R.layout.prompt_empty_basket, 147);
    layoutIdToIndex.put(com.welsario.R.layout.rate_smiley, 148);
    // 149 is the largest index and gives (149 - 1) / 50 = 2. A new layout at 150 would still route
    // to bindGroupThree, but 151 gives 150 / 50 = 3, for which getDataBinder has no branch, so
    // that layout would bind to null without any error.
    layoutIdToIndex.put(com.welsario.R.layout.spinner_item, 149);
  }

  /**
   * Lists the other mappers this one depends on. Its result plays no part in the lookups of this
   * class, which answer only from the class's own tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, with capacity 2 matching the two adds, and each element
    // is a fresh mapper instance; nothing here keeps a reference, so the caller holds the only
    // one. The first entry is the data binding library's base adapters mapper and the second is
    // the mapper of package ir.ma7.peach2.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ir.ma7.peach2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse lookup from a binding property id to its name, answered entirely from InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 119 each have a name, so convertBrIdToString(1) returns handler and
    // convertBrIdToString(83) returns viewModel; SparseArray.get returns null for any other id,
    // such as 120 or -1. The first call here triggers the initialization of InnerBrLookup and runs
    // its static block.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Resolves a binding in three stages: R.layout id to local index, index to group method, then a
   * tag check and constructor call inside that method. It returns null for layouts it does not
   * know, and throws for a known layout whose root view has a missing or wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another package's R class is not a key here, so this reads 0 and the method goes
    // straight to the final null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // Every stored index is at least 1, so this test alone separates this mapper's layouts from
    // all others.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed down; the group methods compare it against one fixed
      // string per layout and never read the view again before constructing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root fails here with a plain RuntimeException before any
        // group method runs, so the group methods can rely on a non-null tag. An unknown layout
        // with an untagged root never reaches this check and simply returns null.
        throw new RuntimeException("view must have a tag");
      }
      // each group method handles 50 consecutive layout indices
      int localFieldId = (localizedLayoutId - 1) / 50;
      // Example: fragment_restaurant_filtering is 51, (51 - 1) / 50 = 1, so bindGroupTwo builds
      // it; spinner_item is 149, 148 / 50 = 2, so bindGroupThree does. With no default branch, a
      // quotient of 3 or more falls through to the null below.
      switch(localFieldId) {
        case 0: {
          // Indices 1 to 50.
          return bindGroupOne(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Indices 51 to 100.
          return bindGroupTwo(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Indices 101 to 149, one short of a full group of 50.
          return bindGroupThree(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for any id missing from layoutIdToIndex and for a quotient with no branch; in both
    // situations the caller gets null, not an exception.
    return null;
  }

  /**
   * Inverse of the tag checks in the group methods: layout/fragment_home_0 yields
   * R.layout.fragment_home, while anything not stored, such as layout/fragment_home_1 or a tag
   * from another package, yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so such calls never trigger its
    // static block; the answer is the same 0 that an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for a missing key; the next line maps that to 0, since unboxing the
    // null directly would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a layout supplied as several root views. For every input it returns null; its
   * only other outcome is the RuntimeException thrown when the layout belongs to this mapper and
   * the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return here, before views[0] is read, which would otherwise throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup and same 0-means-unknown rule as the single-view overload.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on views[1] onward are never read, and a null
      // element at index 0 throws NullPointerException at this call.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known ones with a tagged first view, so no binding
    // object is ever constructed from a view array.
    return null;
  }

  /**
   * Handles indices 1 to 50. Every case accepts exactly one tag string, layout/ plus the layout
   * name plus _0, and then constructs one binding class from the component and root view; any
   * other tag, including the correct tag of a different layout, throws IllegalArgumentException
   * naming the expected layout and the tag received. The component is passed to each constructor
   * without inspection.
   */
  private final ViewDataBinding bindGroupOne(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Comparisons are written as constant.equals(tag), so a tag of any type can be tested: a
    // non-String tag is simply unequal and ends in the IllegalArgumentException, never in a
    // ClassCastException.
    switch(localizedLayoutId) {
      case 1: {
        // Trace: R.layout.activity_main maps to 1, getDataBinder passes 1 here, and only a root
        // tagged layout/activity_main_0 yields an ActivityMainBinding.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(component, view);
        }
        // Throwing instead of returning null stops a view inflated from one layout from being
        // bound as another. The message appends the tag through string concatenation, so its
        // toString is what appears after Received.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/alert_dialog_chili_0".equals(tag)) {
          return new AlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_chili is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/alert_dialog_vip_pack_after_pay_0".equals(tag)) {
          // Binding class names do not always follow the layout name: the
          // alert_dialog_vip_pack_after_pay layout is bound to ProgressLayoutBinding2. To learn
          // which class a layout produces, read the constructor in its case rather than deriving
          // it from the layout name.
          return new ProgressLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_vip_pack_after_pay is invalid. Received: " + tag);
      }
      case 4: {
        // Every tag in this class ends in _0; a tag for the same layout with another suffix, such
        // as layout/bottom_sheet_1, fails this equality and throws.
        if ("layout/bottom_sheet_0".equals(tag)) {
          return new BottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/chili_comment_count_text_view_0".equals(tag)) {
          return new CommentCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chili_comment_count_text_view is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/chili_digit_entry_edit_text_0".equals(tag)) {
          return new EditTextDigitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chili_digit_entry_edit_text is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/chili_edit_count_view_0".equals(tag)) {
          return new TextRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chili_edit_count_view is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/empty_content_0".equals(tag)) {
          // The empty_content layout produces ErrorViewBinding, so code that casts the returned
          // ViewDataBinding for this layout must cast to that type, not to a class named after the
          // layout.
          return new ErrorViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_content is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/fragment_add_address_0".equals(tag)) {
          return new AddAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_address is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/fragment_add_address_selector_0".equals(tag)) {
          return new ProgressButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_address_selector is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/fragment_add_organization_address_0".equals(tag)) {
          return new AddOrganizationAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_organization_address is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/fragment_authentication_0".equals(tag)) {
          return new TabbedPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_authentication is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/fragment_basket_0".equals(tag)) {
          // Trace: fragment_basket is 13, (13 - 1) / 50 = 0, so a root tagged
          // layout/fragment_basket_0 comes here and produces a BasketBarBinding2.
          return new BasketBarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basket is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/fragment_brief_order_detail_0".equals(tag)) {
          return new UserOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brief_order_detail is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new ChangePasswordFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/fragment_city_list_0".equals(tag)) {
          return new FragmentCityListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_city_list is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/fragment_contact_us_form_0".equals(tag)) {
          return new FragmentContactUsFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us_form is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/fragment_contact_us_main_0".equals(tag)) {
          return new LinearTabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us_main is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/fragment_create_password_alert_0".equals(tag)) {
          return new FragmentButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_password_alert is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/fragment_crisp_support_0".equals(tag)) {
          // Each case constructs a new binding on every call and nothing is cached, so binding the
          // same root view twice yields two separate objects.
          return new ToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crisp_support is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/fragment_disability_0".equals(tag)) {
          return new DisabilityFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disability is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/fragment_edit_mobile_0".equals(tag)) {
          return new EditMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_mobile is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/fragment_edit_organization_address_0".equals(tag)) {
          return new EditOrganizationAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_organization_address is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/fragment_edit_user_profile_0".equals(tag)) {
          return new FragmentEditUserProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_user_profile is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/fragment_filter_0".equals(tag)) {
          return new FilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/fragment_food_module_0".equals(tag)) {
          return new FoodItemBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_food_module is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new ForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/fragment_forgot_password_result_0".equals(tag)) {
          return new ForgotPasswordResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password_result is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/fragment_full_screen_map_0".equals(tag)) {
          return new FragmentFullScreenMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_screen_map is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/fragment_home_0".equals(tag)) {
          // Renaming fragment_home changes both R.layout.fragment_home and its tag, so the string
          // compared here, the key in InnerLayoutIdLookup and the entry at index 30 must change
          // together; leaving this string behind makes every bind attempt for that layout throw
          // here.
          return new HomeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/fragment_location_selector_0".equals(tag)) {
          return new CoordinatorTabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_selector is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/fragment_map_0".equals(tag)) {
          return new MapSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/fragment_migrate_web_view_0".equals(tag)) {
          return new WebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_migrate_web_view is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/fragment_mobile_verification_0".equals(tag)) {
          return new MobileVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mobile_verification is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new MoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/fragment_motochili_0".equals(tag)) {
          return new BoldTextScrollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_motochili is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/fragment_neighborhood_list_0".equals(tag)) {
          return new FragmentNeighborhoodListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_neighborhood_list is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/fragment_order_detail_0".equals(tag)) {
          // fragment_order_detail is 38 and builds OrderDetailBinding2. The order in which cases
          // are written has no effect on dispatch, only the case label does, and each label must
          // equal the value stored for its layout in layoutIdToIndex.
          return new OrderDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/fragment_otp_change_password_0".equals(tag)) {
          return new DialogEditTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otp_change_password is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/fragment_otp_container_0".equals(tag)) {
          return new RainbowBackgroundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otp_container is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/fragment_otp_forgot_password_0".equals(tag)) {
          return new FullScreenMessageBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otp_forgot_password is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/fragment_otp_login_password_0".equals(tag)) {
          return new FragmentOtpLoginPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otp_login_password is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/fragment_otp_login_sms_0".equals(tag)) {
          return new FullScreenFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otp_login_sms is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fragment_otp_register_0".equals(tag)) {
          return new OtpRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otp_register is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/fragment_otp_verify_0".equals(tag)) {
          return new OtpVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otp_verify is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/fragment_payment_0".equals(tag)) {
          // A tag belonging to another layout, for instance layout/fragment_profile_0 on a view
          // requested as fragment_payment, still throws here: the tag must fit the layout id
          // passed to getDataBinder, not merely any layout of this mapper.
          return new PaymentFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/fragment_price_detail_0".equals(tag)) {
          return new FrameContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_price_detail is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new ProfileBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/fragment_restaurant_comments_0".equals(tag)) {
          return new RefreshableListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_comments is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/fragment_restaurant_detail_0".equals(tag)) {
          // Last case of this method. Index 51 has no case here and would fall through to null,
          // which never happens from getDataBinder because (51 - 1) / 50 = 1 sends it to
          // bindGroupTwo.
          return new RestaurantDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_detail is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 1 to 50; getDataBinder's division rules that out for every
    // index stored in layoutIdToIndex.
    return null;
  }

  /**
   * Handles indices 51 to 100 with the same shape as bindGroupOne: one fixed tag per case, a new
   * binding on a match, IllegalArgumentException on a mismatch. Splitting the table into three
   * methods keeps each switch to at most 50 cases.
   */
  private final ViewDataBinding bindGroupTwo(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 51: {
        if ("layout/fragment_restaurant_filtering_0".equals(tag)) {
          // Trace: fragment_restaurant_filtering is 51, the first index with (51 - 1) / 50 = 1,
          // and a root tagged layout/fragment_restaurant_filtering_0 yields a TabViewPagerBinding.
          return new TabViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_filtering is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/fragment_restaurant_info_0".equals(tag)) {
          return new RestaurantInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_info is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/fragment_restaurant_list_0".equals(tag)) {
          return new RestaurantListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_list is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/fragment_restaurant_menu_0".equals(tag)) {
          return new TabbedListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_menu is invalid. Received: " + tag);
      }
      case 55: {
        // fragment_restaurants_on_map_2 is 55; the _2 belongs to the layout name, so the accepted
        // tag ends in _2_0.
        if ("layout/fragment_restaurants_on_map_2_0".equals(tag)) {
          return new FragmentRestaurantsOnMap2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurants_on_map_2 is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/fragment_searched_food_list_0".equals(tag)) {
          return new RecyclerContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_searched_food_list is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/fragment_searched_restaurant_list_0".equals(tag)) {
          return new RecyclerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_searched_restaurant_list is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/fragment_sign_in_0".equals(tag)) {
          // fragment_sign_in is 58 and produces SignInBinding3; String.equals is case-sensitive,
          // so a tag differing only in letter case is rejected.
          return new SignInBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/fragment_sign_up_0".equals(tag)) {
          return new SignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/fragment_sort_0".equals(tag)) {
          return new RestaurantButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sort is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/fragment_splash_0".equals(tag)) {
          // fragment_splash at 61 shows that the tag check comes before construction: on a
          // mismatch the SplashActivityBinding constructor never runs.
          return new SplashActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/fragment_user_address_0".equals(tag)) {
          return new RecyclerContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_address is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/fragment_user_comment_list_0".equals(tag)) {
          return new UserCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_comment_list is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/fragment_user_orders_0".equals(tag)) {
          return new UserOrdersFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_orders is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/fragment_user_review_0".equals(tag)) {
          return new DeliveryOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_review is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/fragment_user_transactions_0".equals(tag)) {
          return new UserTransactionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_transactions is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/fragment_user_wish_list_0".equals(tag)) {
          // The wish-list layout at 67 produces SwipeListBinding, while list_item_user_wish at 141
          // is built in bindGroupThree; related layouts can land in different group methods, so
          // check all three when tracing one.
          return new SwipeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_wish_list is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/fragment_vip_pack_0".equals(tag)) {
          return new SegmentedViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip_pack is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/fragment_vip_pack_after_pay_0".equals(tag)) {
          return new VipAfterPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip_pack_after_pay is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/fragment_vip_pack_all_0".equals(tag)) {
          // Three vip_pack layouts sit at 70, 71 and 72, each with its own tag; all three give
          // (index - 1) / 50 = 1 and are handled here.
          return new AllVipPackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip_pack_all is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/fragment_vip_pack_current_0".equals(tag)) {
          return new ErrorStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip_pack_current is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/fragment_vip_pack_history_0".equals(tag)) {
          return new HistoryVipPackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip_pack_history is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/fragment_vip_payment_0".equals(tag)) {
          return new VipPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip_payment is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/fragment_wallet_0".equals(tag)) {
          return new WalletFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new WebViewBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/fragment_yahoo_sign_in_0".equals(tag)) {
          return new LottieWebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_yahoo_sign_in is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/include_base_order_detail_0".equals(tag)) {
          // include_base_order_detail at 77 opens the run of include_ layouts; these are checked
          // and built exactly like full screens, so the view passed for an included layout must
          // carry that layout's own tag.
          return new UserOrderDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for include_base_order_detail is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/include_basket_toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_basket_toolbar is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/include_connection_0".equals(tag)) {
          return new ErrorButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_connection is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/include_error_0".equals(tag)) {
          // include_error is 80 and produces ErrorMessageBinding; as in every case, the exception
          // message names the layout, not the binding class, which points to the layout resource
          // that failed.
          return new ErrorMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_error is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/include_full_screen_message_0".equals(tag)) {
          return new FullScreenMessageBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for include_full_screen_message is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/include_home_sticky_0".equals(tag)) {
          return new UserOrderDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_home_sticky is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/include_magnifier_icon_0".equals(tag)) {
          return new IconTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for include_magnifier_icon is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/include_moto_chili_banner_0".equals(tag)) {
          return new FontTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_moto_chili_banner is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/include_no_background_progress_bar_0".equals(tag)) {
          return new LottieAnimationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_no_background_progress_bar is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/include_profile_toolbar_0".equals(tag)) {
          return new OrganizationHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_profile_toolbar is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/include_profile_toolbar_content_0".equals(tag)) {
          return new OrganizationUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_profile_toolbar_content is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/include_progress_bar_0".equals(tag)) {
          return new LottieOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_progress_bar is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/include_toolbar_detail_0".equals(tag)) {
          return new BasketItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_detail is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/include_transparent_progress_bar_0".equals(tag)) {
          return new LottieLoadingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_transparent_progress_bar is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/include_verify_mobile_banner_0".equals(tag)) {
          return new BannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_verify_mobile_banner is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/include_vip_banner_0".equals(tag)) {
          return new IconAndBoldTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_vip_banner is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/item_filter_0".equals(tag)) {
          // item_filter at 93 is the first item_ layout and still belongs to this method because
          // (93 - 1) / 50 = 1.
          return new IconFontBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/item_filter_switch_0".equals(tag)) {
          return new SwitchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_switch is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/item_filter_title_0".equals(tag)) {
          return new IconFontBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_title is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/item_icon_title_0".equals(tag)) {
          return new GeneralListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_icon_title is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/item_price_0".equals(tag)) {
          // item_price at 97 and list_item_price at 126 are different layouts with different tags,
          // built in bindGroupTwo and bindGroupThree respectively, so a view from one is never
          // accepted as the other.
          return new HighlightTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_price is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/item_rate_0".equals(tag)) {
          return new ItemRateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rate is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/item_restaurant_info_0".equals(tag)) {
          return new FontLabelsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_restaurant_info is invalid. Received: " + tag);
      }
      case 100: {
        if ("layout/item_show_more_0".equals(tag)) {
          // Last case here: item_show_more is 100, (100 - 1) / 50 = 1, whereas 101 rolls over to
          // bindGroupThree.
          return new TextButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_show_more is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 51 to 100, which getDataBinder does not produce for
    // indices present in the table.
    return null;
  }

  /**
   * Handles indices 101 to 149, the final 49 layouts, using the same tag-check-then-construct rule
   * as the other two group methods.
   */
  private final ViewDataBinding bindGroupThree(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 101: {
        if ("layout/item_sort_0".equals(tag)) {
          // Trace: item_sort is 101, (101 - 1) / 50 = 2, so getDataBinder calls this method and a
          // root tagged layout/item_sort_0 yields an IconLabelsBinding.
          return new IconLabelsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/item_sort_rounded_0".equals(tag)) {
          return new IconTextBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort_rounded is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/item_user_order_food_0".equals(tag)) {
          return new FoodItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_order_food is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/item_wish_food_0".equals(tag)) {
          return new FoodItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wish_food is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/item_wish_food_empty_0".equals(tag)) {
          return new IconTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wish_food_empty is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/list_item_add_address_0".equals(tag)) {
          // list_item_add_address at 106 starts the list_item_ layouts, which run through 144 and
          // are all handled by this method.
          return new CardClickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_add_address is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/list_item_address_0".equals(tag)) {
          // list_item_address at 107 and list_item_address_old at 109 are distinct layouts with
          // distinct tags; a view inflated from one cannot be bound as the other.
          return new AddressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_address is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/list_item_address_add_button_old_0".equals(tag)) {
          return new FontButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_address_add_button_old is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/list_item_address_old_0".equals(tag)) {
          return new AddressCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_address_old is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/list_item_auto_complete_0".equals(tag)) {
          return new NormalFontBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_auto_complete is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/list_item_basket_food_0".equals(tag)) {
          return new BasketItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_basket_food is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/list_item_basket_footers_0".equals(tag)) {
          return new PageLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_basket_footers is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/list_item_city_0".equals(tag)) {
          return new CityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_city is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/list_item_disability_0".equals(tag)) {
          return new SelectableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_disability is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/list_item_empty_address_prompt_0".equals(tag)) {
          return new FontSampleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_empty_address_prompt is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/list_item_filtering_chips_0".equals(tag)) {
          return new RestaurantTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_filtering_chips is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/list_item_filtering_chips_container_0".equals(tag)) {
          // list_item_filtering_chips at 116 and its container at 117 differ only by the
          // _container suffix, and equality compares whole strings, so each tag matches only its
          // own case.
          return new ListItemFilteringChipsContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_filtering_chips_container is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/list_item_food_0".equals(tag)) {
          // Several layouts produce classes with numbered names, such as FoodItemBinding2 here and
          // FoodItemBinding4 and FoodItemBindingImpl for 103 and 104; they are different types, so
          // code expecting one of them cannot receive another.
          return new FoodItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_food is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/list_item_food_image_0".equals(tag)) {
          return new ImageTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_food_image is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/list_item_food_option_0".equals(tag)) {
          return new OptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_food_option is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/list_item_food_restaurant_0".equals(tag)) {
          return new RestaurantItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_food_restaurant is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/list_item_gateway_0".equals(tag)) {
          return new BankGatewayItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gateway is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/list_item_hidden_0".equals(tag)) {
          return new FrameContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_hidden is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/list_item_history_vip_pack_0".equals(tag)) {
          return new PackageOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_history_vip_pack is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/list_item_neighborhood_0".equals(tag)) {
          return new NeighborhoodItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_neighborhood is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/list_item_price_0".equals(tag)) {
          return new TitleTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_price is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/list_item_query_0".equals(tag)) {
          return new ToggleRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_query is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/list_item_restaurant_0".equals(tag)) {
          // list_item_restaurant at 128 yields RestaurantCardBinding; like every case, a wrong tag
          // throws rather than falling through to the next case, so no case can pick up another
          // layout's view.
          return new RestaurantCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_restaurant is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/list_item_restaurant_comment_0".equals(tag)) {
          return new CommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_restaurant_comment is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/list_item_restaurant_menu_0".equals(tag)) {
          return new ListItemRestaurantMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_restaurant_menu is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/list_item_restaurant_menu_header_0".equals(tag)) {
          return new TitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_restaurant_menu_header is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/list_item_restaurant_rate_0".equals(tag)) {
          return new RestaurantRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_restaurant_rate is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/list_item_restaurant_search_item_0".equals(tag)) {
          return new SearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_restaurant_search_item is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/list_item_restaurant_search_title_0".equals(tag)) {
          return new SearchTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_restaurant_search_title is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/list_item_restaurant_slider_0".equals(tag)) {
          return new BannerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_restaurant_slider is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/list_item_restaurant_slider_container_0".equals(tag)) {
          return new ObservableVisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_restaurant_slider_container is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/list_item_restaurants_on_map_0".equals(tag)) {
          return new ListItemRestaurantsOnMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_restaurants_on_map is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/list_item_user_comment_0".equals(tag)) {
          return new UserCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_user_comment is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/list_item_user_order_0".equals(tag)) {
          return new OrderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_user_order is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/list_item_user_transaction_0".equals(tag)) {
          return new PaymentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_user_transaction is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/list_item_user_wish_0".equals(tag)) {
          return new UserWishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_user_wish is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/list_item_vip_pack_0".equals(tag)) {
          // list_item_vip_pack at 142 and its header at 143 are separate cases, so each row type
          // in a list needs its own tag and its own binding class.
          return new PackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_vip_pack is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/list_item_vip_pack_header_0".equals(tag)) {
          return new ListItemVipPackHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_vip_pack_header is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/list_item_write_comment_0".equals(tag)) {
          // list_item_write_comment at 144 is the last list_item_ layout; indices 145 to 149 are
          // the remaining layouts at the end of the name order.
          return new CommentWriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_write_comment is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/marker_region_info_0".equals(tag)) {
          return new SimpleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for marker_region_info is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/progress_layout_0".equals(tag)) {
          return new SimpleLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_layout is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/prompt_empty_basket_0".equals(tag)) {
          return new RestaurantActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prompt_empty_basket is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/rate_smiley_0".equals(tag)) {
          return new RadioOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rate_smiley is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/spinner_item_0".equals(tag)) {
          // Last case in the mapper: spinner_item at 149, with (149 - 1) / 50 = 2. A layout
          // appended after it needs index 150 and a case here, or, from 151 on, a new branch in
          // getDataBinder and a fourth group method.
          return new NormalFontBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 101 to 149; an index added to layoutIdToIndex without a
    // case here lands on this null instead of throwing.
    return null;
  }

  /**
   * Name table behind convertBrIdToString. As a nested class it is initialized on its first use,
   * so the table is built when convertBrIdToString first reads sKeys, not when
   * DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are binding property ids 0 to 119 with no gaps, 120 entries in all; the capacity of 121
     * holds them without growth.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(121);

    static {
      // Id 0 is _all, the id the data binding library uses when every property of an object is
      // reported changed at once; the individual property names start at 1.
      sKeys.put(0, "_all");
      // Each key is an id and each value the property name it stands for, so
      // convertBrIdToString(1) returns handler. A repeated key would overwrite the earlier name,
      // and each key from 0 to 119 is put exactly once.
      sKeys.put(1, "handler");
      sKeys.put(2, "basket");
      sKeys.put(3, "rateAverage");
      sKeys.put(4, "foodItem");
      sKeys.put(5, "type");
      sKeys.put(6, "signUp");
      sKeys.put(7, "userWish");
      sKeys.put(8, "commentResponse");
      sKeys.put(9, "foodCount");
      sKeys.put(10, "displayBanners");
      sKeys.put(11, "vipHelper");
      sKeys.put(12, "hideRestaurantLogo");
      sKeys.put(13, "price");
      sKeys.put(14, "hasRegion");
      sKeys.put(15, "action");
      sKeys.put(16, "userOrder");
      sKeys.put(17, "payment");
      sKeys.put(18, "isOrganizationAddress");
      sKeys.put(19, "item");
      sKeys.put(20, "adapter");
      sKeys.put(21, "userFullName");
      sKeys.put(22, "isLazyLoad");
      sKeys.put(23, "successMessage");
      sKeys.put(24, "pack");
      sKeys.put(25, "commentCount");
      sKeys.put(26, "isLoading");
      sKeys.put(27, "isDefault");
      sKeys.put(28, "restaurantLogo");
      sKeys.put(29, "isAddressLoading");
      sKeys.put(30, "isHeader");
      sKeys.put(31, "userOrganizationAddress");
      sKeys.put(32, "emptyAction");
      sKeys.put(33, "selectedPack");
      sKeys.put(34, "activity");
      sKeys.put(35, "city");
      sKeys.put(36, "vectorIcon");
      sKeys.put(37, "icon");
      sKeys.put(38, "priceTag");
      sKeys.put(39, "hasFilter");
      sKeys.put(40, "canWriteComment");
      sKeys.put(41, "search");
      sKeys.put(42, "isError");
      sKeys.put(43, "isSelected");
      sKeys.put(44, "bottomSheetToolbar");
      sKeys.put(45, "foodLargeImageUrl");
      sKeys.put(46, "key");
      sKeys.put(47, "otpRegisterBody");
      sKeys.put(48, "isAddress");
      sKeys.put(49, "address");
      sKeys.put(50, "isSentWithMail");
      // Neighboring ids are unrelated names, for example 51 to 53 are restaurant, noConnection and
      // food, so nothing about a property can be inferred from its id's position.
      sKeys.put(51, "restaurant");
      sKeys.put(52, "noConnection");
      sKeys.put(53, "food");
      sKeys.put(54, "foodPrice");
      sKeys.put(55, "isCheckingPackage");
      sKeys.put(56, "isClosed");
      sKeys.put(57, "organization");
      sKeys.put(58, "isSatisfied");
      sKeys.put(59, "errorAction");
      sKeys.put(60, "restaurantMenu");
      sKeys.put(61, "displayToolbar");
      sKeys.put(62, "negativeButtonText");
      sKeys.put(63, "restaurantTag");
      sKeys.put(64, "validator");
      sKeys.put(65, "isInSearchMode");
      sKeys.put(66, "isSmall");
      sKeys.put(67, "bottomSheetTitle");
      sKeys.put(68, "userOrderDetail");
      sKeys.put(69, "packageOrder");
      sKeys.put(70, "isRestaurantOpen");
      sKeys.put(71, "tag");
      sKeys.put(72, "isTransparentLoading");
      sKeys.put(73, "digit");
      sKeys.put(74, "isLastItem");
      sKeys.put(75, "isChecked");
      sKeys.put(76, "isForUser");
      sKeys.put(77, "foodImageUrl");
      sKeys.put(78, "displayProgressBar");
      sKeys.put(79, "contactUsBody");
      sKeys.put(80, "userComment");
      sKeys.put(81, "basketItem");
      sKeys.put(82, "isPrimaryLine");
      // Worked lookup: convertBrIdToString(83) reads this entry and returns viewModel.
      sKeys.put(83, "viewModel");
      sKeys.put(84, "position");
      sKeys.put(85, "neighborhood");
      sKeys.put(86, "responseMessage");
      sKeys.put(87, "displayFoodImage");
      sKeys.put(88, "option");
      sKeys.put(89, "backgroundImage");
      sKeys.put(90, "displayFilteringChips");
      sKeys.put(91, "description");
      sKeys.put(92, "title");
      sKeys.put(93, "displaySearchProgressBar");
      sKeys.put(94, "isDarkTheme");
      sKeys.put(95, "positiveButtonText");
      sKeys.put(96, "cityName");
      sKeys.put(97, "restaurantName");
      sKeys.put(98, "isDeliveryByRestaurant");
      sKeys.put(99, "displayBottomBlankSpace");
      sKeys.put(100, "textSize");
      sKeys.put(101, "vipPackage");
      sKeys.put(102, "isSubItem");
      sKeys.put(103, "showHeader");
      sKeys.put(104, "isDisplayedInBasket");
      sKeys.put(105, "isEmpty");
      sKeys.put(106, "banner");
      sKeys.put(107, "message");
      sKeys.put(108, "userName");
      sKeys.put(109, "isWishLoading");
      sKeys.put(110, "changePassword");
      sKeys.put(111, "arrowIcon");
      sKeys.put(112, "isPayment");
      sKeys.put(113, "fragment");
      sKeys.put(114, "fullScreenMessage");
      sKeys.put(115, "signIn");
      sKeys.put(116, "orderDetail");
      sKeys.put(117, "comment");
      sKeys.put(118, "user");
      // 119 is the highest id; convertBrIdToString(120) or any larger id returns null.
      sKeys.put(119, "gateway");
    }
  }

  /**
   * Tag-to-layout table behind getLayoutId, initialized on first use like InnerBrLookup. Its keys
   * are exactly the strings the group methods compare tags against, one per layout, so for every
   * layout getLayoutId(tag) gives the R.layout id whose index leads back to the case that accepts
   * that same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 149 entries, one per index in layoutIdToIndex. String keys are matched with equals and
     * hashCode, so lookups are exact and case-sensitive, as in the group methods.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(149);

    static {
      // Round trip: getLayoutId("layout/activity_main_0") returns R.layout.activity_main,
      // layoutIdToIndex turns that into 1, and case 1 of bindGroupOne accepts the same string.
      sKeys.put("layout/activity_main_0", com.welsario.R.layout.activity_main);
      sKeys.put("layout/alert_dialog_chili_0", com.welsario.R.layout.alert_dialog_chili);
      sKeys.put("layout/alert_dialog_vip_pack_after_pay_0", com.welsario.R.layout.alert_dialog_vip_pack_after_pay);
      sKeys.put("layout/bottom_sheet_0", com.welsario.R.layout.bottom_sheet);
      sKeys.put("layout/chili_comment_count_text_view_0", com.welsario.R.layout.chili_comment_count_text_view);
      sKeys.put("layout/chili_digit_entry_edit_text_0", com.welsario.R.layout.chili_digit_entry_edit_text);
      sKeys.put("layout/chili_edit_count_view_0", com.welsario.R.layout.chili_edit_count_view);
      sKeys.put("layout/empty_content_0", com.welsario.R.layout.empty_content);
      sKeys.put("layout/fragment_add_address_0", com.welsario.R.layout.fragment_add_address);
      sKeys.put("layout/fragment_add_address_selector_0", com.welsario.R.layout.fragment_add_address_selector);
      sKeys.put("layout/fragment_add_organization_address_0", com.welsario.R.layout.fragment_add_organization_address);
      sKeys.put("layout/fragment_authentication_0", com.welsario.R.layout.fragment_authentication);
      sKeys.put("layout/fragment_basket_0", com.welsario.R.layout.fragment_basket);
      sKeys.put("layout/fragment_brief_order_detail_0", com.welsario.R.layout.fragment_brief_order_detail);
      sKeys.put("layout/fragment_change_password_0", com.welsario.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_city_list_0", com.welsario.R.layout.fragment_city_list);
      sKeys.put("layout/fragment_contact_us_form_0", com.welsario.R.layout.fragment_contact_us_form);
      sKeys.put("layout/fragment_contact_us_main_0", com.welsario.R.layout.fragment_contact_us_main);
      sKeys.put("layout/fragment_create_password_alert_0", com.welsario.R.layout.fragment_create_password_alert);
      sKeys.put("layout/fragment_crisp_support_0", com.welsario.R.layout.fragment_crisp_support);
      sKeys.put("layout/fragment_disability_0", com.welsario.R.layout.fragment_disability);
      sKeys.put("layout/fragment_edit_mobile_0", com.welsario.R.layout.fragment_edit_mobile);
      sKeys.put("layout/fragment_edit_organization_address_0", com.welsario.R.layout.fragment_edit_organization_address);
      sKeys.put("layout/fragment_edit_user_profile_0", com.welsario.R.layout.fragment_edit_user_profile);
      sKeys.put("layout/fragment_filter_0", com.welsario.R.layout.fragment_filter);
      sKeys.put("layout/fragment_food_module_0", com.welsario.R.layout.fragment_food_module);
      sKeys.put("layout/fragment_forgot_password_0", com.welsario.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_forgot_password_result_0", com.welsario.R.layout.fragment_forgot_password_result);
      sKeys.put("layout/fragment_full_screen_map_0", com.welsario.R.layout.fragment_full_screen_map);
      // This key must stay equal to the string in the fragment_home case: if they differ,
      // getLayoutId can still resolve a tag while binding a view with that tag throws
      // IllegalArgumentException.
      sKeys.put("layout/fragment_home_0", com.welsario.R.layout.fragment_home);
      sKeys.put("layout/fragment_location_selector_0", com.welsario.R.layout.fragment_location_selector);
      sKeys.put("layout/fragment_map_0", com.welsario.R.layout.fragment_map);
      sKeys.put("layout/fragment_migrate_web_view_0", com.welsario.R.layout.fragment_migrate_web_view);
      sKeys.put("layout/fragment_mobile_verification_0", com.welsario.R.layout.fragment_mobile_verification);
      sKeys.put("layout/fragment_more_0", com.welsario.R.layout.fragment_more);
      sKeys.put("layout/fragment_motochili_0", com.welsario.R.layout.fragment_motochili);
      sKeys.put("layout/fragment_neighborhood_list_0", com.welsario.R.layout.fragment_neighborhood_list);
      sKeys.put("layout/fragment_order_detail_0", com.welsario.R.layout.fragment_order_detail);
      sKeys.put("layout/fragment_otp_change_password_0", com.welsario.R.layout.fragment_otp_change_password);
      sKeys.put("layout/fragment_otp_container_0", com.welsario.R.layout.fragment_otp_container);
      sKeys.put("layout/fragment_otp_forgot_password_0", com.welsario.R.layout.fragment_otp_forgot_password);
      sKeys.put("layout/fragment_otp_login_password_0", com.welsario.R.layout.fragment_otp_login_password);
      sKeys.put("layout/fragment_otp_login_sms_0", com.welsario.R.layout.fragment_otp_login_sms);
      sKeys.put("layout/fragment_otp_register_0", com.welsario.R.layout.fragment_otp_register);
      sKeys.put("layout/fragment_otp_verify_0", com.welsario.R.layout.fragment_otp_verify);
      sKeys.put("layout/fragment_payment_0", com.welsario.R.layout.fragment_payment);
      sKeys.put("layout/fragment_price_detail_0", com.welsario.R.layout.fragment_price_detail);
      sKeys.put("layout/fragment_profile_0", com.welsario.R.layout.fragment_profile);
      sKeys.put("layout/fragment_restaurant_comments_0", com.welsario.R.layout.fragment_restaurant_comments);
      sKeys.put("layout/fragment_restaurant_detail_0", com.welsario.R.layout.fragment_restaurant_detail);
      sKeys.put("layout/fragment_restaurant_filtering_0", com.welsario.R.layout.fragment_restaurant_filtering);
      sKeys.put("layout/fragment_restaurant_info_0", com.welsario.R.layout.fragment_restaurant_info);
      sKeys.put("layout/fragment_restaurant_list_0", com.welsario.R.layout.fragment_restaurant_list);
      sKeys.put("layout/fragment_restaurant_menu_0", com.welsario.R.layout.fragment_restaurant_menu);
      // Looking up layout/fragment_restaurants_on_map_0, without the name's own _2, finds no key
      // and returns 0; only the full _2_0 string resolves.
      sKeys.put("layout/fragment_restaurants_on_map_2_0", com.welsario.R.layout.fragment_restaurants_on_map_2);
      sKeys.put("layout/fragment_searched_food_list_0", com.welsario.R.layout.fragment_searched_food_list);
      sKeys.put("layout/fragment_searched_restaurant_list_0", com.welsario.R.layout.fragment_searched_restaurant_list);
      sKeys.put("layout/fragment_sign_in_0", com.welsario.R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_sign_up_0", com.welsario.R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_sort_0", com.welsario.R.layout.fragment_sort);
      sKeys.put("layout/fragment_splash_0", com.welsario.R.layout.fragment_splash);
      sKeys.put("layout/fragment_user_address_0", com.welsario.R.layout.fragment_user_address);
      sKeys.put("layout/fragment_user_comment_list_0", com.welsario.R.layout.fragment_user_comment_list);
      sKeys.put("layout/fragment_user_orders_0", com.welsario.R.layout.fragment_user_orders);
      sKeys.put("layout/fragment_user_review_0", com.welsario.R.layout.fragment_user_review);
      sKeys.put("layout/fragment_user_transactions_0", com.welsario.R.layout.fragment_user_transactions);
      sKeys.put("layout/fragment_user_wish_list_0", com.welsario.R.layout.fragment_user_wish_list);
      sKeys.put("layout/fragment_vip_pack_0", com.welsario.R.layout.fragment_vip_pack);
      sKeys.put("layout/fragment_vip_pack_after_pay_0", com.welsario.R.layout.fragment_vip_pack_after_pay);
      sKeys.put("layout/fragment_vip_pack_all_0", com.welsario.R.layout.fragment_vip_pack_all);
      sKeys.put("layout/fragment_vip_pack_current_0", com.welsario.R.layout.fragment_vip_pack_current);
      sKeys.put("layout/fragment_vip_pack_history_0", com.welsario.R.layout.fragment_vip_pack_history);
      sKeys.put("layout/fragment_vip_payment_0", com.welsario.R.layout.fragment_vip_payment);
      sKeys.put("layout/fragment_wallet_0", com.welsario.R.layout.fragment_wallet);
      sKeys.put("layout/fragment_web_view_0", com.welsario.R.layout.fragment_web_view);
      sKeys.put("layout/fragment_yahoo_sign_in_0", com.welsario.R.layout.fragment_yahoo_sign_in);
      sKeys.put("layout/include_base_order_detail_0", com.welsario.R.layout.include_base_order_detail);
      sKeys.put("layout/include_basket_toolbar_0", com.welsario.R.layout.include_basket_toolbar);
      sKeys.put("layout/include_connection_0", com.welsario.R.layout.include_connection);
      sKeys.put("layout/include_error_0", com.welsario.R.layout.include_error);
      sKeys.put("layout/include_full_screen_message_0", com.welsario.R.layout.include_full_screen_message);
      sKeys.put("layout/include_home_sticky_0", com.welsario.R.layout.include_home_sticky);
      sKeys.put("layout/include_magnifier_icon_0", com.welsario.R.layout.include_magnifier_icon);
      sKeys.put("layout/include_moto_chili_banner_0", com.welsario.R.layout.include_moto_chili_banner);
      sKeys.put("layout/include_no_background_progress_bar_0", com.welsario.R.layout.include_no_background_progress_bar);
      sKeys.put("layout/include_profile_toolbar_0", com.welsario.R.layout.include_profile_toolbar);
      sKeys.put("layout/include_profile_toolbar_content_0", com.welsario.R.layout.include_profile_toolbar_content);
      sKeys.put("layout/include_progress_bar_0", com.welsario.R.layout.include_progress_bar);
      sKeys.put("layout/include_toolbar_detail_0", com.welsario.R.layout.include_toolbar_detail);
      sKeys.put("layout/include_transparent_progress_bar_0", com.welsario.R.layout.include_transparent_progress_bar);
      sKeys.put("layout/include_verify_mobile_banner_0", com.welsario.R.layout.include_verify_mobile_banner);
      sKeys.put("layout/include_vip_banner_0", com.welsario.R.layout.include_vip_banner);
      sKeys.put("layout/item_filter_0", com.welsario.R.layout.item_filter);
      sKeys.put("layout/item_filter_switch_0", com.welsario.R.layout.item_filter_switch);
      sKeys.put("layout/item_filter_title_0", com.welsario.R.layout.item_filter_title);
      sKeys.put("layout/item_icon_title_0", com.welsario.R.layout.item_icon_title);
      sKeys.put("layout/item_price_0", com.welsario.R.layout.item_price);
      sKeys.put("layout/item_rate_0", com.welsario.R.layout.item_rate);
      sKeys.put("layout/item_restaurant_info_0", com.welsario.R.layout.item_restaurant_info);
      sKeys.put("layout/item_show_more_0", com.welsario.R.layout.item_show_more);
      // Entries follow the same order as layoutIdToIndex, so item_show_more above and item_sort
      // here correspond to indices 100 and 101, the boundary between bindGroupTwo and
      // bindGroupThree.
      sKeys.put("layout/item_sort_0", com.welsario.R.layout.item_sort);
      sKeys.put("layout/item_sort_rounded_0", com.welsario.R.layout.item_sort_rounded);
      sKeys.put("layout/item_user_order_food_0", com.welsario.R.layout.item_user_order_food);
      sKeys.put("layout/item_wish_food_0", com.welsario.R.layout.item_wish_food);
      sKeys.put("layout/item_wish_food_empty_0", com.welsario.R.layout.item_wish_food_empty);
      sKeys.put("layout/list_item_add_address_0", com.welsario.R.layout.list_item_add_address);
      sKeys.put("layout/list_item_address_0", com.welsario.R.layout.list_item_address);
      sKeys.put("layout/list_item_address_add_button_old_0", com.welsario.R.layout.list_item_address_add_button_old);
      sKeys.put("layout/list_item_address_old_0", com.welsario.R.layout.list_item_address_old);
      sKeys.put("layout/list_item_auto_complete_0", com.welsario.R.layout.list_item_auto_complete);
      sKeys.put("layout/list_item_basket_food_0", com.welsario.R.layout.list_item_basket_food);
      sKeys.put("layout/list_item_basket_footers_0", com.welsario.R.layout.list_item_basket_footers);
      sKeys.put("layout/list_item_city_0", com.welsario.R.layout.list_item_city);
      sKeys.put("layout/list_item_disability_0", com.welsario.R.layout.list_item_disability);
      sKeys.put("layout/list_item_empty_address_prompt_0", com.welsario.R.layout.list_item_empty_address_prompt);
      sKeys.put("layout/list_item_filtering_chips_0", com.welsario.R.layout.list_item_filtering_chips);
      sKeys.put("layout/list_item_filtering_chips_container_0", com.welsario.R.layout.list_item_filtering_chips_container);
      sKeys.put("layout/list_item_food_0", com.welsario.R.layout.list_item_food);
      sKeys.put("layout/list_item_food_image_0", com.welsario.R.layout.list_item_food_image);
      sKeys.put("layout/list_item_food_option_0", com.welsario.R.layout.list_item_food_option);
      sKeys.put("layout/list_item_food_restaurant_0", com.welsario.R.layout.list_item_food_restaurant);
      sKeys.put("layout/list_item_gateway_0", com.welsario.R.layout.list_item_gateway);
      sKeys.put("layout/list_item_hidden_0", com.welsario.R.layout.list_item_hidden);
      sKeys.put("layout/list_item_history_vip_pack_0", com.welsario.R.layout.list_item_history_vip_pack);
      sKeys.put("layout/list_item_neighborhood_0", com.welsario.R.layout.list_item_neighborhood);
      sKeys.put("layout/list_item_price_0", com.welsario.R.layout.list_item_price);
      sKeys.put("layout/list_item_query_0", com.welsario.R.layout.list_item_query);
      sKeys.put("layout/list_item_restaurant_0", com.welsario.R.layout.list_item_restaurant);
      sKeys.put("layout/list_item_restaurant_comment_0", com.welsario.R.layout.list_item_restaurant_comment);
      sKeys.put("layout/list_item_restaurant_menu_0", com.welsario.R.layout.list_item_restaurant_menu);
      sKeys.put("layout/list_item_restaurant_menu_header_0", com.welsario.R.layout.list_item_restaurant_menu_header);
      sKeys.put("layout/list_item_restaurant_rate_0", com.welsario.R.layout.list_item_restaurant_rate);
      sKeys.put("layout/list_item_restaurant_search_item_0", com.welsario.R.layout.list_item_restaurant_search_item);
      sKeys.put("layout/list_item_restaurant_search_title_0", com.welsario.R.layout.list_item_restaurant_search_title);
      sKeys.put("layout/list_item_restaurant_slider_0", com.welsario.R.layout.list_item_restaurant_slider);
      sKeys.put("layout/list_item_restaurant_slider_container_0", com.welsario.R.layout.list_item_restaurant_slider_container);
      sKeys.put("layout/list_item_restaurants_on_map_0", com.welsario.R.layout.list_item_restaurants_on_map);
      sKeys.put("layout/list_item_user_comment_0", com.welsario.R.layout.list_item_user_comment);
      sKeys.put("layout/list_item_user_order_0", com.welsario.R.layout.list_item_user_order);
      sKeys.put("layout/list_item_user_transaction_0", com.welsario.R.layout.list_item_user_transaction);
      sKeys.put("layout/list_item_user_wish_0", com.welsario.R.layout.list_item_user_wish);
      sKeys.put("layout/list_item_vip_pack_0", com.welsario.R.layout.list_item_vip_pack);
      sKeys.put("layout/list_item_vip_pack_header_0", com.welsario.R.layout.list_item_vip_pack_header);
      sKeys.put("layout/list_item_write_comment_0", com.welsario.R.layout.list_item_write_comment);
      sKeys.put("layout/marker_region_info_0", com.welsario.R.layout.marker_region_info);
      sKeys.put("layout/progress_layout_0", com.welsario.R.layout.progress_layout);
      sKeys.put("layout/prompt_empty_basket_0", com.welsario.R.layout.prompt_empty_basket);
      sKeys.put("layout/rate_smiley_0", com.welsario.R.layout.rate_smiley);
      // Last key, the tag for spinner_item at index 149; a layout added to the other tables
      // without a key here would still bind, but getLayoutId would answer 0 for its tag.
      sKeys.put("layout/spinner_item_0", com.welsario.R.layout.spinner_item);
    }
  }
}
