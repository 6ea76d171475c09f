/*
 * Maps this app's layout resource ids and root view tags to generated binding classes for the
 * AndroidX data binding runtime. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP
 * into a small local index from 1 to 26, which picks a switch case in getDataBinder. That case
 * then checks the root view's tag against the expected "layout/<name>_0" string before it
 * constructs the binding. getLayoutId runs the other direction, from tag to resource id, through
 * LayoutTagIds, and convertBrIdToString turns binding variable ids 0 to 8 back into names.
 * collectDependencies names the further mappers that cover layouts not listed here.
 */
package ru.galnoto.informer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.galnoto.informer.databinding.ActivityNavBindingImpl;
import ru.galnoto.informer.databinding.FragmentAboutBindingImpl;
import ru.galnoto.informer.databinding.FragmentBrowserBindingImpl;
import ru.galnoto.informer.databinding.FragmentDepartmentAboutBindingImpl;
import ru.galnoto.informer.databinding.FragmentDepartmentBindingImpl;
import ru.galnoto.informer.databinding.FragmentDepartmentListBindingImpl;
import ru.galnoto.informer.databinding.FragmentMapBindingImpl;
import ru.galnoto.informer.databinding.FragmentNewsBindingImpl;
import ru.galnoto.informer.databinding.FragmentSpecialtiesBindingImpl;
import ru.galnoto.informer.databinding.FragmentTeachersBindingImpl;
import ru.galnoto.informer.databinding.FragmentTimetableBaseBindingImpl;
import ru.galnoto.informer.databinding.FragmentTimetableBellsBindingImpl;
import ru.galnoto.informer.databinding.FragmentTimetablesBindingImpl;
import ru.galnoto.informer.databinding.ItemDepartmentContactBindingImpl;
import ru.galnoto.informer.databinding.ItemDepartmentDocGroupBindingImpl;
import ru.galnoto.informer.databinding.ItemDepartmentDocSingleBindingImpl;
import ru.galnoto.informer.databinding.ItemDepartmentNewsGroupBindingImpl;
import ru.galnoto.informer.databinding.ItemDepartmentNewsSingleBindingImpl;
import ru.galnoto.informer.databinding.ItemDepartmentTeacherBindingImpl;
import ru.galnoto.informer.databinding.ItemLibraryBindingImpl;
import ru.galnoto.informer.databinding.ItemNewsGroupBindingImpl;
import ru.galnoto.informer.databinding.ItemNewsSingleImgBindingImpl;
import ru.galnoto.informer.databinding.ItemNewsSingleTextBindingImpl;
import ru.galnoto.informer.databinding.ItemSpecialtyBindingImpl;
import ru.galnoto.informer.databinding.ItemTeacherBindingImpl;
import ru.galnoto.informer.databinding.LayoutAdsBindingImpl;

/**
 * Instances hold no fields of their own; every table this class reads is static and is filled
 * once, when its class is initialized.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1, not 0, because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYNAV = 1;

  private static final int LAYOUT_FRAGMENTABOUT = 2;

  private static final int LAYOUT_FRAGMENTBROWSER = 3;

  private static final int LAYOUT_FRAGMENTDEPARTMENT = 4;

  private static final int LAYOUT_FRAGMENTDEPARTMENTABOUT = 5;

  private static final int LAYOUT_FRAGMENTDEPARTMENTLIST = 6;

  private static final int LAYOUT_FRAGMENTMAP = 7;

  private static final int LAYOUT_FRAGMENTNEWS = 8;

  private static final int LAYOUT_FRAGMENTSPECIALTIES = 9;

  private static final int LAYOUT_FRAGMENTTEACHERS = 10;

  private static final int LAYOUT_FRAGMENTTIMETABLEBASE = 11;

  private static final int LAYOUT_FRAGMENTTIMETABLEBELLS = 12;

  private static final int LAYOUT_FRAGMENTTIMETABLES = 13;

  private static final int LAYOUT_ITEMDEPARTMENTCONTACT = 14;

  private static final int LAYOUT_ITEMDEPARTMENTDOCGROUP = 15;

  private static final int LAYOUT_ITEMDEPARTMENTDOCSINGLE = 16;

  private static final int LAYOUT_ITEMDEPARTMENTNEWSGROUP = 17;

  private static final int LAYOUT_ITEMDEPARTMENTNEWSSINGLE = 18;

  private static final int LAYOUT_ITEMDEPARTMENTTEACHER = 19;

  private static final int LAYOUT_ITEMLIBRARY = 20;

  private static final int LAYOUT_ITEMNEWSGROUP = 21;

  private static final int LAYOUT_ITEMNEWSSINGLEIMG = 22;

  private static final int LAYOUT_ITEMNEWSSINGLETEXT = 23;

  private static final int LAYOUT_ITEMSPECIALTY = 24;

  private static final int LAYOUT_ITEMTEACHER = 25;

  /**
   * Highest local index; it equals the count of bound layouts, 26, which is also the initial
   * capacity given to both lookup tables.
   */
  private static final int LAYOUT_LAYOUTADS = 26;

  /**
   * Maps resource id to local index. It is public, static and mutable, so it is shared by every
   * instance, and an entry put into it changes which layouts this mapper claims; an id missing
   * from it reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each layout is registered once here, and the same layout must also appear with its matching
    // tag in LayoutTagIds and as a case in getDataBinder, or a lookup in one direction succeeds
    // while the other fails.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nav, LAYOUT_ACTIVITYNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browser, LAYOUT_FRAGMENTBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_department, LAYOUT_FRAGMENTDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_department_about, LAYOUT_FRAGMENTDEPARTMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_department_list, LAYOUT_FRAGMENTDEPARTMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_specialties, LAYOUT_FRAGMENTSPECIALTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teachers, LAYOUT_FRAGMENTTEACHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timetable_base, LAYOUT_FRAGMENTTIMETABLEBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timetable_bells, LAYOUT_FRAGMENTTIMETABLEBELLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timetables, LAYOUT_FRAGMENTTIMETABLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_department_contact, LAYOUT_ITEMDEPARTMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_department_doc_group, LAYOUT_ITEMDEPARTMENTDOCGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_department_doc_single, LAYOUT_ITEMDEPARTMENTDOCSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_department_news_group, LAYOUT_ITEMDEPARTMENTNEWSGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_department_news_single, LAYOUT_ITEMDEPARTMENTNEWSSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_department_teacher, LAYOUT_ITEMDEPARTMENTTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_library, LAYOUT_ITEMLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_group, LAYOUT_ITEMNEWSGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_single_img, LAYOUT_ITEMNEWSSINGLEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_single_text, LAYOUT_ITEMNEWSSINGLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_specialty, LAYOUT_ITEMSPECIALTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teacher, LAYOUT_ITEMTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ads, LAYOUT_LAYOUTADS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 fits exactly the two mappers added below.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(2);
    // Adds the androidx base adapters mapper, so it is returned as a dependency of this one.
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Lets binding lookups also cover layouts of ru.renrilin.shared. That mapper's own table is empty,
    // so it resolves none of them to a binding itself.
    mappers.add(new ru.renrilin.shared.DataBinderMapperImpl());
    return mappers;
  }

  /**
   * Builds the binding for a layout with a single root view. It returns null when layoutId is not
   * one of this module's layouts, and throws when the layout is known but the root view has no tag
   * or the wrong one. Example: R.layout.item_library gives local index 20, and a view tagged
   * "layout/item_library_0" then yields a new ItemLibraryBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unregistered id reads back as 0, the default that SparseIntArray.get returns for an
    // absent key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered ids, which map into 1 to 26, pass this test; any other id falls through to
    // the final return null.
    if (localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so a view from an unknown
      // layout is never inspected.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag is a hard error, unlike an unknown layout id,
      // which only yields null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag ending in _0 for its own layout; any mismatch throws with
      // the received tag in the message instead of returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNAV: {
          // The constant string is the receiver of equals, so a tag that is not a String, or is
          // another layout's tag, simply compares unequal. Example: a root tagged
          // "layout/fragment_map_0" reaching this case throws, although that tag is valid for the
          // fragment_map case.
          if ("layout/activity_nav_0".equals(tag)) {
            return new ActivityNavBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROWSER: {
          if ("layout/fragment_browser_0".equals(tag)) {
            return new FragmentBrowserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPARTMENT: {
          if ("layout/fragment_department_0".equals(tag)) {
            return new FragmentDepartmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_department is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPARTMENTABOUT: {
          if ("layout/fragment_department_about_0".equals(tag)) {
            return new FragmentDepartmentAboutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_department_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPARTMENTLIST: {
          if ("layout/fragment_department_list_0".equals(tag)) {
            return new FragmentDepartmentListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_department_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPECIALTIES: {
          if ("layout/fragment_specialties_0".equals(tag)) {
            return new FragmentSpecialtiesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_specialties is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEACHERS: {
          if ("layout/fragment_teachers_0".equals(tag)) {
            return new FragmentTeachersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teachers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMETABLEBASE: {
          if ("layout/fragment_timetable_base_0".equals(tag)) {
            return new FragmentTimetableBaseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timetable_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMETABLEBELLS: {
          if ("layout/fragment_timetable_bells_0".equals(tag)) {
            return new FragmentTimetableBellsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timetable_bells is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMETABLES: {
          if ("layout/fragment_timetables_0".equals(tag)) {
            return new FragmentTimetablesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timetables is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEPARTMENTCONTACT: {
          if ("layout/item_department_contact_0".equals(tag)) {
            return new ItemDepartmentContactBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_department_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEPARTMENTDOCGROUP: {
          if ("layout/item_department_doc_group_0".equals(tag)) {
            return new ItemDepartmentDocGroupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_department_doc_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEPARTMENTDOCSINGLE: {
          if ("layout/item_department_doc_single_0".equals(tag)) {
            return new ItemDepartmentDocSingleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_department_doc_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEPARTMENTNEWSGROUP: {
          if ("layout/item_department_news_group_0".equals(tag)) {
            return new ItemDepartmentNewsGroupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_department_news_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEPARTMENTNEWSSINGLE: {
          if ("layout/item_department_news_single_0".equals(tag)) {
            return new ItemDepartmentNewsSingleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_department_news_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEPARTMENTTEACHER: {
          if ("layout/item_department_teacher_0".equals(tag)) {
            return new ItemDepartmentTeacherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_department_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIBRARY: {
          if ("layout/item_library_0".equals(tag)) {
            return new ItemLibraryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_library is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSGROUP: {
          if ("layout/item_news_group_0".equals(tag)) {
            return new ItemNewsGroupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_news_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSSINGLEIMG: {
          if ("layout/item_news_single_img_0".equals(tag)) {
            return new ItemNewsSingleImgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_news_single_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSSINGLETEXT: {
          if ("layout/item_news_single_text_0".equals(tag)) {
            return new ItemNewsSingleTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_news_single_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPECIALTY: {
          if ("layout/item_specialty_0".equals(tag)) {
            return new ItemSpecialtyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_specialty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEACHER: {
          if ("layout/item_teacher_0".equals(tag)) {
            return new ItemTeacherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADS: {
          if ("layout/layout_ads_0".equals(tag)) {
            return new LayoutAdsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_ads is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any id this module did not register, such as 0 or an id from another module;
    // every index from 1 to 26 has its own case, so a registered id never gets here.
    return null;
  }

  /**
   * The views argument is never read, so a null or empty array also yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // No layout of this module has a <merge> root, so none binds a view array.
    return null;
  }

  /**
   * Reverse lookup of binding variable ids: 6 gives "viewmodel", and any id outside 0 to 8 gives
   * null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Nested holder class, so the name table is built only when convertBrIdToString first reads
   * sKeys, per the language's rules for class initialization.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 9 matches the ids 0 through 8 put below.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(9);

    static {
      // These id and name pairs match the constants in ru.renrilin.shared.BR; if those ids change,
      // this table must change with them, or names are reported for the wrong variables.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "groupsItems");
      sKeys.put(3, "selectedGroupId");
      sKeys.put(4, "selectedSubGroupId");
      sKeys.put(5, "subGroupsItems");
      sKeys.put(6, "viewmodel");
      sKeys.put(7, "webViewPage");
      sKeys.put(8, "webViewRefreshing");
    }
  }

  /**
   * Maps a tag to a layout resource id, returning 0 both for a null tag and for a tag not in the
   * table, so 0 means not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // Short-circuits a null tag; the table holds no null key, so the result would be 0 either way.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagIds.idsByTag.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing tag is turned into 0
    // first.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Layout tag to layout resource id.
  public static class LayoutTagIds {
    /**
     * Public, static and mutable; its 26 entries are one per layout registered in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(26);

    static {
      // Each tag is the same "layout/<name>_0" string that getDataBinder compares against, so
      // getLayoutId("layout/item_teacher_0") gives R.layout.item_teacher, and passing that id to
      // getDataBinder with a view carrying the same tag builds ItemTeacherBindingImpl.
      idsByTag.put("layout/activity_nav_0", R.layout.activity_nav);
      idsByTag.put("layout/fragment_about_0", R.layout.fragment_about);
      idsByTag.put("layout/fragment_browser_0", R.layout.fragment_browser);
      idsByTag.put("layout/fragment_department_0", R.layout.fragment_department);
      idsByTag.put("layout/fragment_department_about_0", R.layout.fragment_department_about);
      idsByTag.put("layout/fragment_department_list_0", R.layout.fragment_department_list);
      idsByTag.put("layout/fragment_map_0", R.layout.fragment_map);
      idsByTag.put("layout/fragment_news_0", R.layout.fragment_news);
      idsByTag.put("layout/fragment_specialties_0", R.layout.fragment_specialties);
      idsByTag.put("layout/fragment_teachers_0", R.layout.fragment_teachers);
      idsByTag.put("layout/fragment_timetable_base_0", R.layout.fragment_timetable_base);
      idsByTag.put("layout/fragment_timetable_bells_0", R.layout.fragment_timetable_bells);
      idsByTag.put("layout/fragment_timetables_0", R.layout.fragment_timetables);
      idsByTag.put("layout/item_department_contact_0", R.layout.item_department_contact);
      idsByTag.put("layout/item_department_doc_group_0", R.layout.item_department_doc_group);
      idsByTag.put("layout/item_department_doc_single_0", R.layout.item_department_doc_single);
      idsByTag.put("layout/item_department_news_group_0", R.layout.item_department_news_group);
      idsByTag.put("layout/item_department_news_single_0", R.layout.item_department_news_single);
      idsByTag.put("layout/item_department_teacher_0", R.layout.item_department_teacher);
      idsByTag.put("layout/item_library_0", R.layout.item_library);
      idsByTag.put("layout/item_news_group_0", R.layout.item_news_group);
      idsByTag.put("layout/item_news_single_img_0", R.layout.item_news_single_img);
      idsByTag.put("layout/item_news_single_text_0", R.layout.item_news_single_text);
      idsByTag.put("layout/item_specialty_0", R.layout.item_specialty);
      idsByTag.put("layout/item_teacher_0", R.layout.item_teacher);
      idsByTag.put("layout/layout_ads_0", R.layout.layout_ads);
    }
  }
}
