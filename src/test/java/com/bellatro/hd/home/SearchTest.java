package com.bellatro.hd.home;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.ui.activity.NewSearchActivity;
import com.bellatro.hd.ui.activity.newSearchDetailActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Search courses. */
public class SearchTest extends HomeCase {

    /** Search courses by a hot word and by a typed query, which stays in the history. */
    @Test
    public void searchCourses() throws Exception {
        Activity search = start(NewSearchActivity.class, new Intent());
        tap(search, "Excel");
        Activity results = follow(search);
        assertTrue(results instanceof newSearchDetailActivity);
        shows(results, "Excel高效办公");

        EditText box = search.findViewById(R.id.searchView);
        box.setText("摄影");
        pressEnter(search, box);
        results = follow(search);
        assertEquals("摄影", results.getIntent().getStringExtra("hotlist"));
        shows(results, "手机摄影30讲");

        Activity again = start(NewSearchActivity.class, new Intent());
        shows(again.findViewById(R.id.flow_view), "摄影", "Excel");
    }

    /** A search that finds nothing shows the empty view and recommended courses. */
    @Test
    public void searchWithoutResultsRecommends() {
        Activity results = start(newSearchDetailActivity.class, new Intent().putExtra("hotlist", "量子力学"));
        shows(results, "儿童英语绘本精读");
        assertEquals(View.VISIBLE, results.findViewById(R.id.ll_empty).getVisibility());
    }

    /**
     * The Enter key in the box, as TextView hands it to the box's editor-action listener (a
     * keyboard's search key comes back as this key). Under Robolectric no key event reaches that
     * listener, and the activity reports no focus unless told, so both are done here.
     */
    private static void pressEnter(Activity activity, EditText box) throws Exception {
        box.requestFocus();
        Shadows.shadowOf(activity).setCurrentFocus(box);
        Object editor = field(box, TextView.class, "mEditor");
        Object contentType = field(editor, editor.getClass(), "mInputContentType");
        ((TextView.OnEditorActionListener) field(contentType, contentType.getClass(), "onEditorActionListener"))
                .onEditorAction(box, EditorInfo.IME_NULL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
