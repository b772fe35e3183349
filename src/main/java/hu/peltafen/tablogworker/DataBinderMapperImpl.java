/*
 * Maps this app's 63 layout resources to their ViewDataBinding classes, and maps layout tag
 * strings and binding-variable ids to and from their keys. A layout resource id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a dense local code from 1 to 63. getDataBinder
 * then switches on that code, checks that the root view's tag equals the expected
 * "layout/<name>_0" string, and builds the matching binding class. getLayoutId works in the
 * reverse direction, from a tag string to a resource id, through a HashMap held in a nested class;
 * convertBrIdToString turns a small integer id into a variable name. collectDependencies hands the
 * data binding library's base-adapters mapper back as the one dependency. Every table is static,
 * filled once when its class is initialised and only read after that.
 */
package hu.peltafen.tablogworker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.databinding.ActivityAbsenceBindingImpl;
import hu.peltafen.tablogworker.databinding.ActivityAddGuestBindingImpl;
import hu.peltafen.tablogworker.databinding.ActivityCalendarSelectBindingImpl;
import hu.peltafen.tablogworker.databinding.ActivityCalendarSetupBindingImpl;
import hu.peltafen.tablogworker.databinding.ActivityColleaguesBindingImpl;
import hu.peltafen.tablogworker.databinding.ActivityEmergencyBindingImpl;
import hu.peltafen.tablogworker.databinding.ActivityForgottenPassBindingImpl;
import hu.peltafen.tablogworker.databinding.ActivityInviteBindingImpl;
import hu.peltafen.tablogworker.databinding.ActivityLoginBindingImpl;
import hu.peltafen.tablogworker.databinding.ActivityMainBindingImpl;
import hu.peltafen.tablogworker.databinding.ActivityMediaBindingImpl;
import hu.peltafen.tablogworker.databinding.ActivityMeetingDetailBindingImpl;
import hu.peltafen.tablogworker.databinding.ActivityMeetingsBindingImpl;
import hu.peltafen.tablogworker.databinding.ActivityMessageDetailBindingImpl;
import hu.peltafen.tablogworker.databinding.ActivityMessagesBindingImpl;
import hu.peltafen.tablogworker.databinding.ActivityNfcCatcherBindingImpl;
import hu.peltafen.tablogworker.databinding.ActivityNotificationsBindingImpl;
import hu.peltafen.tablogworker.databinding.ActivityProfileBindingImpl;
import hu.peltafen.tablogworker.databinding.ActivityProfileSetupBindingImpl;
import hu.peltafen.tablogworker.databinding.ActivitySitesBindingImpl;
import hu.peltafen.tablogworker.databinding.ActivitySplashBindingImpl;
import hu.peltafen.tablogworker.databinding.ActivityTutorialBindingImpl;
import hu.peltafen.tablogworker.databinding.ActivityWorkLogBindingImpl;
import hu.peltafen.tablogworker.databinding.CalendarDayBindingImpl;
import hu.peltafen.tablogworker.databinding.CalendarMonthBindingImpl;
import hu.peltafen.tablogworker.databinding.DialogBreakBindingImpl;
import hu.peltafen.tablogworker.databinding.DialogColleagueDetailBindingImpl;
import hu.peltafen.tablogworker.databinding.DialogCreateParkingReservationBindingImpl;
import hu.peltafen.tablogworker.databinding.DialogDeleteParkingReservationBindingImpl;
import hu.peltafen.tablogworker.databinding.DialogDoorOpenedBindingImpl;
import hu.peltafen.tablogworker.databinding.DialogDoorOpeningBindingImpl;
import hu.peltafen.tablogworker.databinding.DialogEndWorkBindingImpl;
import hu.peltafen.tablogworker.databinding.DialogErrorBindingImpl;
import hu.peltafen.tablogworker.databinding.DialogGuestDetailBindingImpl;
import hu.peltafen.tablogworker.databinding.DialogMessageBindingImpl;
import hu.peltafen.tablogworker.databinding.DialogMessageWButtonBindingImpl;
import hu.peltafen.tablogworker.databinding.DialogOptionsBindingImpl;
import hu.peltafen.tablogworker.databinding.DialogSuccessCheckInBindingImpl;
import hu.peltafen.tablogworker.databinding.DialogSuccessCheckOutBindingImpl;
import hu.peltafen.tablogworker.databinding.FragmentCameraBindingImpl;
import hu.peltafen.tablogworker.databinding.FragmentGalleryBindingImpl;
import hu.peltafen.tablogworker.databinding.ItemAddGuestBindingImpl;
import hu.peltafen.tablogworker.databinding.ItemAttendeeBindingImpl;
import hu.peltafen.tablogworker.databinding.ItemCalendarBindingImpl;
import hu.peltafen.tablogworker.databinding.ItemCalendarSelectBindingImpl;
import hu.peltafen.tablogworker.databinding.ItemColleague2BindingImpl;
import hu.peltafen.tablogworker.databinding.ItemColleagueBindingImpl;
import hu.peltafen.tablogworker.databinding.ItemCreateWorkLogBindingImpl;
import hu.peltafen.tablogworker.databinding.ItemGalleryImageBindingImpl;
import hu.peltafen.tablogworker.databinding.ItemGuestBindingImpl;
import hu.peltafen.tablogworker.databinding.ItemInviteGuestBindingImpl;
import hu.peltafen.tablogworker.databinding.ItemInviteSiteBindingImpl;
import hu.peltafen.tablogworker.databinding.ItemMainGuestBindingImpl;
import hu.peltafen.tablogworker.databinding.ItemMainMessageBindingImpl;
import hu.peltafen.tablogworker.databinding.ItemMeetingBindingImpl;
import hu.peltafen.tablogworker.databinding.ItemMeetingCalendarBindingImpl;
import hu.peltafen.tablogworker.databinding.ItemMeetingDateBindingImpl;
import hu.peltafen.tablogworker.databinding.ItemMessageBindingImpl;
import hu.peltafen.tablogworker.databinding.ItemNoBindingImpl;
import hu.peltafen.tablogworker.databinding.ItemSiteBindingImpl;
import hu.peltafen.tablogworker.databinding.ItemWeekBindingImpl;
import hu.peltafen.tablogworker.databinding.ItemWorkLogBindingImpl;
import hu.peltafen.tablogworker.databinding.PageTutorialBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so any number of instances behave the same. To add a layout, four
 * things must be kept in step: a new LAYOUT_ constant, its put into INTERNAL_LAYOUT_ID_LOOKUP, a
 * switch case in getDataBinder with the exact tag string, and an entry in InnerLayoutIdLookup. If
 * any one is missed, that layout either gets no binding (null) or its tag fails to resolve (0).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 and not 0 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "layout not handled here". Codes run in alphabetical order of the
   * layout names: activity_* take 1 to 23.
   */
  private static final int LAYOUT_ACTIVITYABSENCE = 1;

  private static final int LAYOUT_ACTIVITYADDGUEST = 2;

  private static final int LAYOUT_ACTIVITYCALENDARSELECT = 3;

  private static final int LAYOUT_ACTIVITYCALENDARSETUP = 4;

  private static final int LAYOUT_ACTIVITYCOLLEAGUES = 5;

  private static final int LAYOUT_ACTIVITYEMERGENCY = 6;

  private static final int LAYOUT_ACTIVITYFORGOTTENPASS = 7;

  private static final int LAYOUT_ACTIVITYINVITE = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMEDIA = 11;

  private static final int LAYOUT_ACTIVITYMEETINGDETAIL = 12;

  private static final int LAYOUT_ACTIVITYMEETINGS = 13;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 14;

  private static final int LAYOUT_ACTIVITYMESSAGES = 15;

  private static final int LAYOUT_ACTIVITYNFCCATCHER = 16;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 17;

  private static final int LAYOUT_ACTIVITYPROFILE = 18;

  private static final int LAYOUT_ACTIVITYPROFILESETUP = 19;

  private static final int LAYOUT_ACTIVITYSITES = 20;

  private static final int LAYOUT_ACTIVITYSPLASH = 21;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 22;

  private static final int LAYOUT_ACTIVITYWORKLOG = 23;

  /**
   * calendar_day and calendar_month follow straight after the activity_* block, as 24 and 25,
   * which keeps the alphabetical numbering.
   */
  private static final int LAYOUT_CALENDARDAY = 24;

  private static final int LAYOUT_CALENDARMONTH = 25;

  /**
   * dialog_* layouts take codes 26 through 39, fourteen in all, again in alphabetical order of
   * their resource names.
   */
  private static final int LAYOUT_DIALOGBREAK = 26;

  private static final int LAYOUT_DIALOGCOLLEAGUEDETAIL = 27;

  private static final int LAYOUT_DIALOGCREATEPARKINGRESERVATION = 28;

  private static final int LAYOUT_DIALOGDELETEPARKINGRESERVATION = 29;

  private static final int LAYOUT_DIALOGDOOROPENED = 30;

  private static final int LAYOUT_DIALOGDOOROPENING = 31;

  private static final int LAYOUT_DIALOGENDWORK = 32;

  private static final int LAYOUT_DIALOGERROR = 33;

  private static final int LAYOUT_DIALOGGUESTDETAIL = 34;

  private static final int LAYOUT_DIALOGMESSAGE = 35;

  private static final int LAYOUT_DIALOGMESSAGEWBUTTON = 36;

  private static final int LAYOUT_DIALOGOPTIONS = 37;

  private static final int LAYOUT_DIALOGSUCCESSCHECKIN = 38;

  private static final int LAYOUT_DIALOGSUCCESSCHECKOUT = 39;

  /**
   * The two fragment_* layouts take 40 and 41, between the dialog block and the item block.
   */
  private static final int LAYOUT_FRAGMENTCAMERA = 40;

  private static final int LAYOUT_FRAGMENTGALLERY = 41;

  /**
   * item_* layouts take 42 through 62. Each code only has to be unique within this class and match
   * its switch case; the values are never compared with resource ids.
   */
  private static final int LAYOUT_ITEMADDGUEST = 42;

  private static final int LAYOUT_ITEMATTENDEE = 43;

  private static final int LAYOUT_ITEMCALENDAR = 44;

  private static final int LAYOUT_ITEMCALENDARSELECT = 45;

  /**
   * item_colleague sorts before item_colleague_2 because it is a strict prefix of it, so it gets
   * 46 and the suffixed layout gets 47.
   */
  private static final int LAYOUT_ITEMCOLLEAGUE = 46;

  private static final int LAYOUT_ITEMCOLLEAGUE2 = 47;

  private static final int LAYOUT_ITEMCREATEWORKLOG = 48;

  private static final int LAYOUT_ITEMGALLERYIMAGE = 49;

  private static final int LAYOUT_ITEMGUEST = 50;

  private static final int LAYOUT_ITEMINVITEGUEST = 51;

  private static final int LAYOUT_ITEMINVITESITE = 52;

  private static final int LAYOUT_ITEMMAINGUEST = 53;

  private static final int LAYOUT_ITEMMAINMESSAGE = 54;

  private static final int LAYOUT_ITEMMEETING = 55;

  private static final int LAYOUT_ITEMMEETINGCALENDAR = 56;

  private static final int LAYOUT_ITEMMEETINGDATE = 57;

  private static final int LAYOUT_ITEMMESSAGE = 58;

  private static final int LAYOUT_ITEMNO = 59;

  private static final int LAYOUT_ITEMSITE = 60;

  private static final int LAYOUT_ITEMWEEK = 61;

  private static final int LAYOUT_ITEMWORKLOG = 62;

  /**
   * 63 is the highest code, so the codes fill 1..63 with no gaps, one per binding class imported
   * above.
   */
  private static final int LAYOUT_PAGETUTORIAL = 63;

  /**
   * Keys are R.layout resource ids and values are the local codes above. The initial capacity of
   * 63 equals the number of puts in the static block, so the array is not expected to grow during
   * loading. A lookup of any id not put here returns 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // The static initialiser runs once, when the class is first used, before any getDataBinder
    // call can read the table. Put order does not affect lookups; putting the same resource id
    // twice would keep only the later code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.activity_absence, LAYOUT_ACTIVITYABSENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.activity_add_guest, LAYOUT_ACTIVITYADDGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.activity_calendar_select, LAYOUT_ACTIVITYCALENDARSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.activity_calendar_setup, LAYOUT_ACTIVITYCALENDARSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.activity_colleagues, LAYOUT_ACTIVITYCOLLEAGUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.activity_emergency, LAYOUT_ACTIVITYEMERGENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.activity_forgotten_pass, LAYOUT_ACTIVITYFORGOTTENPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.activity_media, LAYOUT_ACTIVITYMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.activity_meeting_detail, LAYOUT_ACTIVITYMEETINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.activity_meetings, LAYOUT_ACTIVITYMEETINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.activity_messages, LAYOUT_ACTIVITYMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.activity_nfc_catcher, LAYOUT_ACTIVITYNFCCATCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.activity_profile_setup, LAYOUT_ACTIVITYPROFILESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.activity_sites, LAYOUT_ACTIVITYSITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.activity_work_log, LAYOUT_ACTIVITYWORKLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.calendar_day, LAYOUT_CALENDARDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.calendar_month, LAYOUT_CALENDARMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.dialog_break, LAYOUT_DIALOGBREAK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.dialog_colleague_detail, LAYOUT_DIALOGCOLLEAGUEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.dialog_create_parking_reservation, LAYOUT_DIALOGCREATEPARKINGRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.dialog_delete_parking_reservation, LAYOUT_DIALOGDELETEPARKINGRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.dialog_door_opened, LAYOUT_DIALOGDOOROPENED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.dialog_door_opening, LAYOUT_DIALOGDOOROPENING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.dialog_end_work, LAYOUT_DIALOGENDWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.dialog_error, LAYOUT_DIALOGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.dialog_guest_detail, LAYOUT_DIALOGGUESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.dialog_message, LAYOUT_DIALOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.dialog_message_w_button, LAYOUT_DIALOGMESSAGEWBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.dialog_options, LAYOUT_DIALOGOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.dialog_success_check_in, LAYOUT_DIALOGSUCCESSCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.dialog_success_check_out, LAYOUT_DIALOGSUCCESSCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.item_add_guest, LAYOUT_ITEMADDGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.item_attendee, LAYOUT_ITEMATTENDEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.item_calendar, LAYOUT_ITEMCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.item_calendar_select, LAYOUT_ITEMCALENDARSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.item_colleague, LAYOUT_ITEMCOLLEAGUE);
    // The resource name item_colleague_2 maps to code 47, LAYOUT_ITEMCOLLEAGUE2; the digit in the
    // name becomes a trailing digit in the constant name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.item_colleague_2, LAYOUT_ITEMCOLLEAGUE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.item_create_work_log, LAYOUT_ITEMCREATEWORKLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.item_gallery_image, LAYOUT_ITEMGALLERYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.item_guest, LAYOUT_ITEMGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.item_invite_guest, LAYOUT_ITEMINVITEGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.item_invite_site, LAYOUT_ITEMINVITESITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.item_main_guest, LAYOUT_ITEMMAINGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.item_main_message, LAYOUT_ITEMMAINMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.item_meeting, LAYOUT_ITEMMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.item_meeting_calendar, LAYOUT_ITEMMEETINGCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.item_meeting_date, LAYOUT_ITEMMEETINGDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.item_no, LAYOUT_ITEMNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.item_site, LAYOUT_ITEMSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.item_week, LAYOUT_ITEMWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.item_work_log, LAYOUT_ITEMWORKLOG);
    // This is the 63rd put, which matches both the capacity given to the array and the highest
    // local code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.tablogworker.R.layout.page_tutorial, LAYOUT_PAGETUTORIAL);
  }

  /**
   * Builds the binding for a single root view. It first translates layoutId to a local code, then
   * requires a non-null tag, then checks the tag string for that code. For example,
   * R.layout.activity_login gives code 9; a root tagged "layout/activity_login_0" yields a new
   * ActivityLoginBindingImpl, while any other tag throws an IllegalArgumentException that names
   * activity_login and the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For any layoutId that is not one of the 63 ids, this is 0, the if below is skipped and the
    // method returns null without reading the view's tag at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once a layout is recognised, so a null view is dereferenced only on
      // that path. Every layout handled here needs a tag, which is why the null check comes before
      // the switch and is not repeated in each case.
      final Object tag = view.getTag();
      if(tag == null) {
        // A recognised layout whose root carries no tag cannot be matched to a binding class, so
        // it fails at once with a RuntimeException and does not return null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through to the next
      // one. The switch has no default, because only codes from the lookup table can reach it.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABSENCE: {
          // equals is called on the string literal and not on the tag, so a tag that is not a
          // String simply fails the test and reaches the throw below rather than raising a
          // ClassCastException.
          if ("layout/activity_absence_0".equals(tag)) {
            return new ActivityAbsenceBindingImpl(component, view);
          }
          // The message is built by string concatenation, so the received tag appears through its
          // toString, which helps tell a wrong layout apart from a tag of the wrong type.
          throw new IllegalArgumentException("The tag for activity_absence is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDGUEST: {
          if ("layout/activity_add_guest_0".equals(tag)) {
            return new ActivityAddGuestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_guest is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALENDARSELECT: {
          if ("layout/activity_calendar_select_0".equals(tag)) {
            return new ActivityCalendarSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALENDARSETUP: {
          if ("layout/activity_calendar_setup_0".equals(tag)) {
            return new ActivityCalendarSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLEAGUES: {
          if ("layout/activity_colleagues_0".equals(tag)) {
            return new ActivityColleaguesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_colleagues is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMERGENCY: {
          if ("layout/activity_emergency_0".equals(tag)) {
            return new ActivityEmergencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emergency is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTTENPASS: {
          if ("layout/activity_forgotten_pass_0".equals(tag)) {
            return new ActivityForgottenPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgotten_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // The tag check is an exact, case-sensitive string match: a root tagged with a different
        // suffix, such as "layout/activity_main_1", is rejected even though the layout name
        // matches.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDIA: {
          if ("layout/activity_media_0".equals(tag)) {
            return new ActivityMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETINGDETAIL: {
          if ("layout/activity_meeting_detail_0".equals(tag)) {
            return new ActivityMeetingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETINGS: {
          if ("layout/activity_meetings_0".equals(tag)) {
            return new ActivityMeetingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meetings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
          if ("layout/activity_message_detail_0".equals(tag)) {
            return new ActivityMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGES: {
          if ("layout/activity_messages_0".equals(tag)) {
            return new ActivityMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNFCCATCHER: {
          if ("layout/activity_nfc_catcher_0".equals(tag)) {
            return new ActivityNfcCatcherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nfc_catcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONS: {
          if ("layout/activity_notifications_0".equals(tag)) {
            return new ActivityNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILESETUP: {
          if ("layout/activity_profile_setup_0".equals(tag)) {
            return new ActivityProfileSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSITES: {
          if ("layout/activity_sites_0".equals(tag)) {
            return new ActivitySitesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sites is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIAL: {
          if ("layout/activity_tutorial_0".equals(tag)) {
            return new ActivityTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKLOG: {
          if ("layout/activity_work_log_0".equals(tag)) {
            return new ActivityWorkLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_log is invalid. Received: " + tag);
        }
        // The calendar_day and calendar_month cases follow the same check as the activity cases;
        // their tags have no activity_ prefix because the tag is built from the plain resource
        // name.
        case  LAYOUT_CALENDARDAY: {
          if ("layout/calendar_day_0".equals(tag)) {
            return new CalendarDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_day is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARMONTH: {
          if ("layout/calendar_month_0".equals(tag)) {
            return new CalendarMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_month is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBREAK: {
          if ("layout/dialog_break_0".equals(tag)) {
            return new DialogBreakBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_break is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOLLEAGUEDETAIL: {
          if ("layout/dialog_colleague_detail_0".equals(tag)) {
            return new DialogColleagueDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_colleague_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCREATEPARKINGRESERVATION: {
          if ("layout/dialog_create_parking_reservation_0".equals(tag)) {
            return new DialogCreateParkingReservationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_parking_reservation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEPARKINGRESERVATION: {
          if ("layout/dialog_delete_parking_reservation_0".equals(tag)) {
            return new DialogDeleteParkingReservationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_parking_reservation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOOROPENED: {
          if ("layout/dialog_door_opened_0".equals(tag)) {
            return new DialogDoorOpenedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_door_opened is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOOROPENING: {
          if ("layout/dialog_door_opening_0".equals(tag)) {
            return new DialogDoorOpeningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_door_opening is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENDWORK: {
          if ("layout/dialog_end_work_0".equals(tag)) {
            return new DialogEndWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_end_work is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGERROR: {
          if ("layout/dialog_error_0".equals(tag)) {
            return new DialogErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUESTDETAIL: {
          if ("layout/dialog_guest_detail_0".equals(tag)) {
            return new DialogGuestDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guest_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGE: {
          if ("layout/dialog_message_0".equals(tag)) {
            return new DialogMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
        }
        // The tag keeps every underscore segment of the resource name, including the single letter
        // w, and only then adds the _0 suffix: "layout/dialog_message_w_button_0".
        case  LAYOUT_DIALOGMESSAGEWBUTTON: {
          if ("layout/dialog_message_w_button_0".equals(tag)) {
            return new DialogMessageWButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message_w_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPTIONS: {
          if ("layout/dialog_options_0".equals(tag)) {
            return new DialogOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_options is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUCCESSCHECKIN: {
          if ("layout/dialog_success_check_in_0".equals(tag)) {
            return new DialogSuccessCheckInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_success_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUCCESSCHECKOUT: {
          if ("layout/dialog_success_check_out_0".equals(tag)) {
            return new DialogSuccessCheckOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_success_check_out is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERA: {
          if ("layout/fragment_camera_0".equals(tag)) {
            return new FragmentCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERY: {
          if ("layout/fragment_gallery_0".equals(tag)) {
            return new FragmentGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDGUEST: {
          if ("layout/item_add_guest_0".equals(tag)) {
            return new ItemAddGuestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_guest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTENDEE: {
          if ("layout/item_attendee_0".equals(tag)) {
            return new ItemAttendeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attendee is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALENDAR: {
          if ("layout/item_calendar_0".equals(tag)) {
            return new ItemCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALENDARSELECT: {
          if ("layout/item_calendar_select_0".equals(tag)) {
            return new ItemCalendarSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLEAGUE: {
          if ("layout/item_colleague_0".equals(tag)) {
            return new ItemColleagueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_colleague is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLEAGUE2: {
          // For item_colleague_2 the tag ends in "_2_0": the _2 belongs to the resource name and
          // the _0 is the suffix every tag in this class carries.
          if ("layout/item_colleague_2_0".equals(tag)) {
            return new ItemColleague2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_colleague_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATEWORKLOG: {
          if ("layout/item_create_work_log_0".equals(tag)) {
            return new ItemCreateWorkLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_work_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGALLERYIMAGE: {
          if ("layout/item_gallery_image_0".equals(tag)) {
            return new ItemGalleryImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUEST: {
          if ("layout/item_guest_0".equals(tag)) {
            return new ItemGuestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITEGUEST: {
          if ("layout/item_invite_guest_0".equals(tag)) {
            return new ItemInviteGuestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_guest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITESITE: {
          if ("layout/item_invite_site_0".equals(tag)) {
            return new ItemInviteSiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_site is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINGUEST: {
          if ("layout/item_main_guest_0".equals(tag)) {
            return new ItemMainGuestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_guest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINMESSAGE: {
          if ("layout/item_main_message_0".equals(tag)) {
            return new ItemMainMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEETING: {
          if ("layout/item_meeting_0".equals(tag)) {
            return new ItemMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEETINGCALENDAR: {
          if ("layout/item_meeting_calendar_0".equals(tag)) {
            return new ItemMeetingCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_meeting_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEETINGDATE: {
          if ("layout/item_meeting_date_0".equals(tag)) {
            return new ItemMeetingDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_meeting_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        // item_no has the shortest item name; its tag is "layout/item_no_0" and it builds
        // ItemNoBindingImpl like every other case.
        case  LAYOUT_ITEMNO: {
          if ("layout/item_no_0".equals(tag)) {
            return new ItemNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSITE: {
          if ("layout/item_site_0".equals(tag)) {
            return new ItemSiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_site is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEEK: {
          if ("layout/item_week_0".equals(tag)) {
            return new ItemWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_week is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKLOG: {
          if ("layout/item_work_log_0".equals(tag)) {
            return new ItemWorkLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_log is invalid. Received: " + tag);
        }
        // Last case, code 63. Once the switch ends without a return, which only happens for a code
        // that has no case, control drops to the return null below.
        case  LAYOUT_PAGETUTORIAL: {
          if ("layout/page_tutorial_0".equals(tag)) {
            return new PageTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_tutorial is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. A null result tells the caller
    // that this mapper does not know the layout, as opposed to the exceptions above, which mean
    // the layout is known but its view is unusable.
    return null;
  }

  /**
   * Variant for a layout given as several root views. It guards the array, translates the id and
   * checks the first view's tag exactly as the single-view method does. Its switch has no case
   * labels, so for a recognised layout it either throws on a missing tag or returns null; for an
   * unknown layout it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0] below: a null or empty array returns null before any lookup, so neither a
    // NullPointerException nor an ArrayIndexOutOfBoundsException can come from the indexing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted; the tags of any later views in the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. A null tag returns 0 before the map is
   * touched, and an unknown tag also returns 0, so callers can test for 0 in both cases. For
   * example, "layout/dialog_error_0" returns R.layout.dialog_error, while "layout/dialog_error_1"
   * returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys initialises that nested class on first use, so its 63 puts
    // run on the first getLayoutId call with a non-null tag and not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, since unboxing a missing entry's null Integer would
    // throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored under localId in InnerBrLookup. Ids 0 through 6 give the seven names
   * stored there; SparseArray.get returns null for any other id, negative ones included, and that
   * null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for exactly the one mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base-adapters mapper is built on every call, so callers that keep the list hold their
    // own instance. The fully qualified name is needed because that class shares the simple name
    // DataBinderMapperImpl with this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString in its own class, so the table is only
   * built when that method first reads it. Keys run 0 to 6 with no gaps, and id 0 is "_all", the
   * data binding library's id for all properties at once.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 7 matches the seven puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "deleteAlpha");
      sKeys.put(3, "deleteVisibility");
      sKeys.put(4, "editorAlpha");
      sKeys.put(5, "editorVisibility");
      sKeys.put(6, "vm");
    }
  }

  /**
   * Holds the tag-to-resource-id table for getLayoutId in its own class, so it is only built on
   * first use. Its keys must be the same strings that getDataBinder compares against: a tag
   * present here but missing from the switch would resolve to an id for which getDataBinder then
   * throws, and the reverse would make getLayoutId return 0.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds 63 up to a 64-bucket table; with the default 0.75 load factor it resizes
     * once, after the 48th of the 63 puts below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(63);

    static {
      // Every key is "layout/" plus the resource name plus "_0", and every value is the R.layout
      // id of that same name, so each entry is the inverse of one case in getDataBinder.
      sKeys.put("layout/activity_absence_0", hu.peltafen.tablogworker.R.layout.activity_absence);
      sKeys.put("layout/activity_add_guest_0", hu.peltafen.tablogworker.R.layout.activity_add_guest);
      sKeys.put("layout/activity_calendar_select_0", hu.peltafen.tablogworker.R.layout.activity_calendar_select);
      sKeys.put("layout/activity_calendar_setup_0", hu.peltafen.tablogworker.R.layout.activity_calendar_setup);
      sKeys.put("layout/activity_colleagues_0", hu.peltafen.tablogworker.R.layout.activity_colleagues);
      sKeys.put("layout/activity_emergency_0", hu.peltafen.tablogworker.R.layout.activity_emergency);
      sKeys.put("layout/activity_forgotten_pass_0", hu.peltafen.tablogworker.R.layout.activity_forgotten_pass);
      sKeys.put("layout/activity_invite_0", hu.peltafen.tablogworker.R.layout.activity_invite);
      sKeys.put("layout/activity_login_0", hu.peltafen.tablogworker.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", hu.peltafen.tablogworker.R.layout.activity_main);
      sKeys.put("layout/activity_media_0", hu.peltafen.tablogworker.R.layout.activity_media);
      sKeys.put("layout/activity_meeting_detail_0", hu.peltafen.tablogworker.R.layout.activity_meeting_detail);
      sKeys.put("layout/activity_meetings_0", hu.peltafen.tablogworker.R.layout.activity_meetings);
      sKeys.put("layout/activity_message_detail_0", hu.peltafen.tablogworker.R.layout.activity_message_detail);
      sKeys.put("layout/activity_messages_0", hu.peltafen.tablogworker.R.layout.activity_messages);
      sKeys.put("layout/activity_nfc_catcher_0", hu.peltafen.tablogworker.R.layout.activity_nfc_catcher);
      sKeys.put("layout/activity_notifications_0", hu.peltafen.tablogworker.R.layout.activity_notifications);
      sKeys.put("layout/activity_profile_0", hu.peltafen.tablogworker.R.layout.activity_profile);
      sKeys.put("layout/activity_profile_setup_0", hu.peltafen.tablogworker.R.layout.activity_profile_setup);
      sKeys.put("layout/activity_sites_0", hu.peltafen.tablogworker.R.layout.activity_sites);
      sKeys.put("layout/activity_splash_0", hu.peltafen.tablogworker.R.layout.activity_splash);
      sKeys.put("layout/activity_tutorial_0", hu.peltafen.tablogworker.R.layout.activity_tutorial);
      sKeys.put("layout/activity_work_log_0", hu.peltafen.tablogworker.R.layout.activity_work_log);
      sKeys.put("layout/calendar_day_0", hu.peltafen.tablogworker.R.layout.calendar_day);
      sKeys.put("layout/calendar_month_0", hu.peltafen.tablogworker.R.layout.calendar_month);
      sKeys.put("layout/dialog_break_0", hu.peltafen.tablogworker.R.layout.dialog_break);
      sKeys.put("layout/dialog_colleague_detail_0", hu.peltafen.tablogworker.R.layout.dialog_colleague_detail);
      sKeys.put("layout/dialog_create_parking_reservation_0", hu.peltafen.tablogworker.R.layout.dialog_create_parking_reservation);
      sKeys.put("layout/dialog_delete_parking_reservation_0", hu.peltafen.tablogworker.R.layout.dialog_delete_parking_reservation);
      sKeys.put("layout/dialog_door_opened_0", hu.peltafen.tablogworker.R.layout.dialog_door_opened);
      sKeys.put("layout/dialog_door_opening_0", hu.peltafen.tablogworker.R.layout.dialog_door_opening);
      sKeys.put("layout/dialog_end_work_0", hu.peltafen.tablogworker.R.layout.dialog_end_work);
      sKeys.put("layout/dialog_error_0", hu.peltafen.tablogworker.R.layout.dialog_error);
      sKeys.put("layout/dialog_guest_detail_0", hu.peltafen.tablogworker.R.layout.dialog_guest_detail);
      sKeys.put("layout/dialog_message_0", hu.peltafen.tablogworker.R.layout.dialog_message);
      sKeys.put("layout/dialog_message_w_button_0", hu.peltafen.tablogworker.R.layout.dialog_message_w_button);
      sKeys.put("layout/dialog_options_0", hu.peltafen.tablogworker.R.layout.dialog_options);
      sKeys.put("layout/dialog_success_check_in_0", hu.peltafen.tablogworker.R.layout.dialog_success_check_in);
      sKeys.put("layout/dialog_success_check_out_0", hu.peltafen.tablogworker.R.layout.dialog_success_check_out);
      sKeys.put("layout/fragment_camera_0", hu.peltafen.tablogworker.R.layout.fragment_camera);
      sKeys.put("layout/fragment_gallery_0", hu.peltafen.tablogworker.R.layout.fragment_gallery);
      sKeys.put("layout/item_add_guest_0", hu.peltafen.tablogworker.R.layout.item_add_guest);
      sKeys.put("layout/item_attendee_0", hu.peltafen.tablogworker.R.layout.item_attendee);
      sKeys.put("layout/item_calendar_0", hu.peltafen.tablogworker.R.layout.item_calendar);
      sKeys.put("layout/item_calendar_select_0", hu.peltafen.tablogworker.R.layout.item_calendar_select);
      sKeys.put("layout/item_colleague_0", hu.peltafen.tablogworker.R.layout.item_colleague);
      sKeys.put("layout/item_colleague_2_0", hu.peltafen.tablogworker.R.layout.item_colleague_2);
      sKeys.put("layout/item_create_work_log_0", hu.peltafen.tablogworker.R.layout.item_create_work_log);
      sKeys.put("layout/item_gallery_image_0", hu.peltafen.tablogworker.R.layout.item_gallery_image);
      sKeys.put("layout/item_guest_0", hu.peltafen.tablogworker.R.layout.item_guest);
      sKeys.put("layout/item_invite_guest_0", hu.peltafen.tablogworker.R.layout.item_invite_guest);
      sKeys.put("layout/item_invite_site_0", hu.peltafen.tablogworker.R.layout.item_invite_site);
      sKeys.put("layout/item_main_guest_0", hu.peltafen.tablogworker.R.layout.item_main_guest);
      sKeys.put("layout/item_main_message_0", hu.peltafen.tablogworker.R.layout.item_main_message);
      sKeys.put("layout/item_meeting_0", hu.peltafen.tablogworker.R.layout.item_meeting);
      sKeys.put("layout/item_meeting_calendar_0", hu.peltafen.tablogworker.R.layout.item_meeting_calendar);
      sKeys.put("layout/item_meeting_date_0", hu.peltafen.tablogworker.R.layout.item_meeting_date);
      sKeys.put("layout/item_message_0", hu.peltafen.tablogworker.R.layout.item_message);
      sKeys.put("layout/item_no_0", hu.peltafen.tablogworker.R.layout.item_no);
      sKeys.put("layout/item_site_0", hu.peltafen.tablogworker.R.layout.item_site);
      sKeys.put("layout/item_week_0", hu.peltafen.tablogworker.R.layout.item_week);
      sKeys.put("layout/item_work_log_0", hu.peltafen.tablogworker.R.layout.item_work_log);
      // page_tutorial is the 63rd entry, matching the 63 puts into INTERNAL_LAYOUT_ID_LOOKUP, so
      // every layout getDataBinder accepts also resolves here.
      sKeys.put("layout/page_tutorial_0", hu.peltafen.tablogworker.R.layout.page_tutorial);
    }
  }
}
