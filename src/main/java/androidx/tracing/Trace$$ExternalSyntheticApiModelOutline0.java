/*
 * Static helpers that each forward one call to an Android platform or widget API: saving styleable
 * attribute data for a RecyclerView or ViewPager2, setting an EditorInfo's content MIME types,
 * building touch-delegate info, creating PlaybackParams and reading a DrawerLayout's root window
 * insets. All methods are named m, so overload resolution on parameter types picks the target. No
 * state is shared, so call order does not matter.
 */
package androidx.tracing;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.PlaybackParams;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Map;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * The styleable array, attribute set, typed array and both ints pass through unchanged, so the
     * caller must supply values that belong together.
     */
    public static void m(RecyclerView recyclerView, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        recyclerView.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, i, i2);
    }

    public static void m(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, i, i2);
    }

    /**
     * Assigns the array reference itself, so later changes the caller makes to that array show
     * through the EditorInfo.
     */
    public static void m(EditorInfo editorInfo, String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }

    public static AccessibilityNodeInfo.TouchDelegateInfo m(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    /**
     * Returns a fresh PlaybackParams with no settings applied on each call.
     */
    public static PlaybackParams m() {
        return new PlaybackParams();
    }

    public static WindowInsets m(DrawerLayout drawerLayout) {
        return drawerLayout.getRootWindowInsets();
    }
}
