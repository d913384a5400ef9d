/*
 * Maps this app's layout resources to their binding classes and back, for the data binding
 * framework. A layout resource id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. That number picks a switch branch, which checks the root view's tag
 * before building the matching binding. The two nested tables give the reverse paths: a tag string
 * to a layout id, and a numeric binding id to a property name. Adding a layout needs an entry in
 * the local-number table, a switch branch and a tag-table entry, or the lookups disagree.
 */
package au.gov.dravilix.nrs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.dravilix.nrs.databinding.ActivityMainBindingImpl;
import au.gov.dravilix.nrs.databinding.BottomPanelBindingImpl;
import au.gov.dravilix.nrs.databinding.FragmentCallBindingImpl;
import au.gov.dravilix.nrs.databinding.FragmentChatBindingImpl;
import au.gov.dravilix.nrs.databinding.FragmentDeleteAccountBindingImpl;
import au.gov.dravilix.nrs.databinding.FragmentLoadingBindingImpl;
import au.gov.dravilix.nrs.databinding.FragmentLoginBindingImpl;
import au.gov.dravilix.nrs.databinding.FragmentMapBindingImpl;
import au.gov.dravilix.nrs.databinding.FragmentProfileMenuBindingImpl;
import au.gov.dravilix.nrs.databinding.FragmentRegisterInfoBindingImpl;
import au.gov.dravilix.nrs.databinding.ItemChatReceivedMessageBindingImpl;
import au.gov.dravilix.nrs.databinding.ItemChatSentMessageBindingImpl;
import au.gov.dravilix.nrs.databinding.ItemChatSystemMessageBindingImpl;
import au.gov.dravilix.nrs.databinding.LayoutMessageInputBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_BOTTOMPANEL = 2;

  private static final int LAYOUT_FRAGMENTCALL = 3;

  private static final int LAYOUT_FRAGMENTCHAT = 4;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 5;

  private static final int LAYOUT_FRAGMENTLOADING = 6;

  private static final int LAYOUT_FRAGMENTLOGIN = 7;

  private static final int LAYOUT_FRAGMENTMAP = 8;

  private static final int LAYOUT_FRAGMENTPROFILEMENU = 9;

  private static final int LAYOUT_FRAGMENTREGISTERINFO = 10;

  private static final int LAYOUT_ITEMCHATRECEIVEDMESSAGE = 11;

  private static final int LAYOUT_ITEMCHATSENTMESSAGE = 12;

  private static final int LAYOUT_ITEMCHATSYSTEMMESSAGE = 13;

  private static final int LAYOUT_LAYOUTMESSAGEINPUT = 14;

  /**
   * Keyed by R.layout resource id, valued by the local numbers above, and sized for its 14
   * entries; it is filled once when the class is initialised and read by both getDataBinder
   * overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.dravilix.nrs.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.dravilix.nrs.R.layout.bottom_panel, LAYOUT_BOTTOMPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.dravilix.nrs.R.layout.fragment_call, LAYOUT_FRAGMENTCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.dravilix.nrs.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.dravilix.nrs.R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.dravilix.nrs.R.layout.fragment_loading, LAYOUT_FRAGMENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.dravilix.nrs.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.dravilix.nrs.R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.dravilix.nrs.R.layout.fragment_profile_menu, LAYOUT_FRAGMENTPROFILEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.dravilix.nrs.R.layout.fragment_register_info, LAYOUT_FRAGMENTREGISTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.dravilix.nrs.R.layout.item_chat_received_message, LAYOUT_ITEMCHATRECEIVEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.dravilix.nrs.R.layout.item_chat_sent_message, LAYOUT_ITEMCHATSENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.dravilix.nrs.R.layout.item_chat_system_message, LAYOUT_ITEMCHATSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.dravilix.nrs.R.layout.layout_message_input, LAYOUT_LAYOUTMESSAGEINPUT);
  }

  /**
   * Names one dependency, the data binding library's own base-adapters mapper, in a new
   * single-element list built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the property name for a numeric binding id from InnerBrLookup, for example 4 gives
   * "model". An id with no entry, such as 14, gives null, since SparseArray.get returns null for
   * missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for one root view. Example: the fragment_login layout id maps to local
   * number 7, the tag must equal "layout/fragment_login_0", and a FragmentLoginBindingImpl is
   * returned. A layout id not in the table maps to 0, and the method returns null without reading
   * the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a missing tag is treated as an error rather than giving a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The local numbers are exactly 1 to 14 and each has a case, so every known layout lands in
      // a branch. Each branch calls equals on the expected string literal, so a tag of any other
      // type simply fails the match. A mismatch throws IllegalArgumentException naming the layout
      // and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMPANEL: {
          if ("layout/bottom_panel_0".equals(tag)) {
            return new BottomPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALL: {
          if ("layout/fragment_call_0".equals(tag)) {
            return new FragmentCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNT: {
          if ("layout/fragment_delete_account_0".equals(tag)) {
            return new FragmentDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOADING: {
          if ("layout/fragment_loading_0".equals(tag)) {
            return new FragmentLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEMENU: {
          if ("layout/fragment_profile_menu_0".equals(tag)) {
            return new FragmentProfileMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERINFO: {
          if ("layout/fragment_register_info_0".equals(tag)) {
            return new FragmentRegisterInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATRECEIVEDMESSAGE: {
          if ("layout/item_chat_received_message_0".equals(tag)) {
            return new ItemChatReceivedMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_received_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATSENTMESSAGE: {
          if ("layout/item_chat_sent_message_0".equals(tag)) {
            return new ItemChatSentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_sent_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATSYSTEMMESSAGE: {
          if ("layout/item_chat_system_message_0".equals(tag)) {
            return new ItemChatSystemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_system_message is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMESSAGEINPUT: {
          if ("layout/layout_message_input_0".equals(tag)) {
            return new LayoutMessageInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_message_input is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every branch
    // above either returns a binding or throws.
    return null;
  }

  /**
   * Turns a root tag string back into its layout resource id, the reverse of the tag checks in
   * getDataBinder. For example "layout/fragment_map_0" gives R.layout.fragment_map. A null tag, or
   * one missing from InnerLayoutIdLookup, gives 0 through the null check on the boxed value.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any table lookup, so views[0] below is never read
    // out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view overload, a known layout whose first view has no tag throws. With a
    // tag present, every path in this method still ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps numeric binding ids to property names and is read by convertBrIdToString. Id 0 is "_all",
   * and ids 1 to 13 follow the names in alphabetical order.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "connectionType");
      sKeys.put(2, "isInputEnabled");
      sKeys.put(3, "isValidInput");
      sKeys.put(4, "model");
      sKeys.put(5, "onForgotDetailClicked");
      sKeys.put(6, "onForgotPasswordClicked");
      sKeys.put(7, "onLearnMoreClicked");
      sKeys.put(8, "onSignUpClicked");
      sKeys.put(9, "password");
      sKeys.put(10, "phoneNumber");
      sKeys.put(11, "receivedMessage");
      sKeys.put(12, "sentMessage");
      sKeys.put(13, "systemMessage");
    }
  }

  /**
   * Maps tag strings to layout resource ids and is read by getLayoutId. Each key is "layout/" plus
   * the layout name plus "_0", the same strings getDataBinder expects on a root view.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_main_0", au.gov.dravilix.nrs.R.layout.activity_main);
      sKeys.put("layout/bottom_panel_0", au.gov.dravilix.nrs.R.layout.bottom_panel);
      sKeys.put("layout/fragment_call_0", au.gov.dravilix.nrs.R.layout.fragment_call);
      sKeys.put("layout/fragment_chat_0", au.gov.dravilix.nrs.R.layout.fragment_chat);
      sKeys.put("layout/fragment_delete_account_0", au.gov.dravilix.nrs.R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_loading_0", au.gov.dravilix.nrs.R.layout.fragment_loading);
      sKeys.put("layout/fragment_login_0", au.gov.dravilix.nrs.R.layout.fragment_login);
      sKeys.put("layout/fragment_map_0", au.gov.dravilix.nrs.R.layout.fragment_map);
      sKeys.put("layout/fragment_profile_menu_0", au.gov.dravilix.nrs.R.layout.fragment_profile_menu);
      sKeys.put("layout/fragment_register_info_0", au.gov.dravilix.nrs.R.layout.fragment_register_info);
      sKeys.put("layout/item_chat_received_message_0", au.gov.dravilix.nrs.R.layout.item_chat_received_message);
      sKeys.put("layout/item_chat_sent_message_0", au.gov.dravilix.nrs.R.layout.item_chat_sent_message);
      sKeys.put("layout/item_chat_system_message_0", au.gov.dravilix.nrs.R.layout.item_chat_system_message);
      sKeys.put("layout/layout_message_input_0", au.gov.dravilix.nrs.R.layout.layout_message_input);
    }
  }
}
