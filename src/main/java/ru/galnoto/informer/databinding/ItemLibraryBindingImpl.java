/*
 * Fills a library card from a LibraryVM. setViewmodel stores the model and raises bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings drains the bits under the lock, pulls the library's
 * name, author, version, description and first license from the model, and writes them into the
 * text views. The description also drives visibility, so an empty description hides both the
 * description text and its container. Views are located once in the constructor from an eight-slot
 * array filled by mapBindings.
 */
package ru.galnoto.informer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mikepenz.aboutlibraries.entity.Library;
import com.mikepenz.aboutlibraries.entity.License;

import app.libraries.LibraryVM;

import java.util.Iterator;
import java.util.List;

import ru.galnoto.informer.R;

public class ItemLibraryBindingImpl extends ItemLibraryBinding {

    /**
     * Maps the divider's resource id to slot 7, so mapBindings places it in the array even though
     * nothing is bound to it.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.libraryDescriptionDivider, 7);
    }

    public long mDirtyFlags = -1L;

    public ItemLibraryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemLibraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots do not follow parameter order: slot 1 feeds phoneText, 2 titleText, 3
        // subtitleText, 4 descriptionContainer, 5 nameText, 6 addressText and 7 the divider. A
        // layout change must keep these indices in step.
        super(bindingComponent, root, 0
            , (View) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (View) bindings[7]
            , (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[5]);
        this.descriptionContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.addressText.setTag(null);
        this.phoneText.setTag(null);
        this.nameText.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet 0x2 alone already passes the 0x3 mask in
                // executeBindings, so a pending 0x1 loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewmodel((LibraryVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(LibraryVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LibraryVM viewmodel = this.mViewmodel;
        long changedFlags = dirtyFlags & 0x3L;
        int subtitleVisibility = 0;
        String libraryName;
        String libraryPhone;
        String librarySubtitle;
        String libraryTitle;
        String contactAddress;
        // Any dirty bit means all views are rewritten; a null model or null library leaves every
        // text null and the subtitle visible.
        if (changedFlags != 0) {
            Library library;
            if (viewmodel != null) {
                library = viewmodel.getLibrary();
            } else {
                library = null;
            }
            License firstContact;
            if (library != null) {
                // Values reach views by this mapping: author to nameText, library name to
                // titleText, version to phoneText and description to subtitleText.
                libraryName = library.getAuthor();
                libraryTitle = library.getLibraryName();
                libraryPhone = library.getLibraryVersion();
                librarySubtitle = library.getLibraryDescription();
                // The first license is taken without copying the collection: a List is read by
                // index, any other Iterable through its iterator, and an empty one yields null.
                Iterable<?> contacts = library.getLicenses();
                // first contact of the library, if any
                if (contacts == null) {
                    firstContact = null;
                } else {
                    Object first;
                    if (contacts instanceof List) {
                        List<?> list = (List<?>) contacts;
                        if (!list.isEmpty()) {
                            first = list.get(0);
                        } else {
                            first = null;
                        }
                    } else {
                        Iterator<?> iterator = contacts.iterator();
                        if (iterator.hasNext()) {
                            first = iterator.next();
                        } else {
                            first = null;
                        }
                    }
                    // An element that is not a License throws ClassCastException here.
                    firstContact = (License) first;
                }
            } else {
                firstContact = null;
                libraryName = null;
                libraryTitle = null;
                libraryPhone = null;
                librarySubtitle = null;
            }
            boolean subtitleEmpty;
            // Only an empty, non-null description counts as empty; a null description keeps
            // visibility at 0 (View.VISIBLE) with no text. For example, "" gives 8 (View.GONE) for
            // both the container and subtitleText.
            if (librarySubtitle != null) {
                subtitleEmpty = librarySubtitle.isEmpty();
            } else {
                subtitleEmpty = false;
            }
            if (changedFlags != 0) {
                dirtyFlags |= subtitleEmpty ? 0x8L : 0x4L;
            }
            // addressText receives the first license's name, or null when there is no license.
            contactAddress = firstContact != null ? firstContact.getLicenseName() : null;
            if (subtitleEmpty) {
                subtitleVisibility = 8;
            }
        } else {
            contactAddress = null;
            libraryTitle = null;
            libraryName = null;
            libraryPhone = null;
            librarySubtitle = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.descriptionContainer.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.titleText, libraryTitle);
            TextViewBindingAdapter.setText(this.subtitleText, librarySubtitle);
            this.subtitleText.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.addressText, contactAddress);
            TextViewBindingAdapter.setText(this.phoneText, libraryPhone);
            TextViewBindingAdapter.setText(this.nameText, libraryName);
        }
    }

}
