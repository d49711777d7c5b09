/*
 * Checks how DefaultViewLayouter applies a filled TV_US_Model to inflated layouts. The strategy a
 * view gets depends on its exact class and on the holder id passed in, and a view of a class with
 * no strategy is skipped while its siblings are still filled. An item with only a drawable shows
 * that drawable as its background, and resetViewForModel undoes a fill. Each test inflates fresh
 * layouts and builds fresh models, so no fill carries over from one check to the next.
 */
package com.samsung.remoteTV.autoLayouting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_US_Model;
import com.samsung.remoteTV.model.controllers.EventProvider;
import com.samsung.remoteTV.view.controls.TextAndButtonView;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultViewLayouterTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * JUnit builds a new test instance for each test method, so this layouter is never shared
	 * between tests.
	 */
	private final DefaultViewLayouter layouter = new DefaultViewLayouter(new EventProvider(), null);

	/**
	 * fill() populates the association table that the tests read and change; each call returns a
	 * separate filled model, so a change made by one test stays in that test.
	 */
	private static TV_US_Model model() {
		TV_US_Model model = new TV_US_Model();
		model.fill();
		return model;
	}

	@Test
	public void theStrategyFollowsTheViewsExactClassAndItsHolder() {
		View menu = LayoutInflater.from(context).inflate(R.layout.main_menu, null);
		// With R.id.main_menu as the holder, the tile's text goes to the bottom TextView and the
		// top one is hidden; passing 0 below puts the same text on top and hides the bottom
		// instead.
		layouter.ApplyLayoutForModel(model(), menu, R.id.main_menu);
		TextAndButtonView tile = menu.findViewById(R.id.main_menu_top_1_holder);
		assertEquals("TV Remote", tile.getBottomTextView().getText().toString());
		assertEquals(View.GONE, tile.getTopTextView().getVisibility());

		View elsewhere = LayoutInflater.from(context).inflate(R.layout.main_menu, null);
		layouter.ApplyLayoutForModel(model(), elsewhere, 0);
		tile = elsewhere.findViewById(R.id.main_menu_top_1_holder);
		assertEquals("TV Remote", tile.getTopTextView().getText().toString());
		assertEquals(View.GONE, tile.getBottomTextView().getVisibility());

		View arrows = LayoutInflater.from(context).inflate(R.layout.full_c, null);
		layouter.ApplyLayoutForModel(model(), arrows, 0);
		// The layouter stores a Command on each filled key as a tag under R.id.tag_KEY_1; for the
		// up arrow its first code is REMOCON_UP.
		assertSame(REMOCONCODE.REMOCON_UP, ((Command) arrows.findViewById(R.id.full_c_up).getTag(R.id.tag_KEY_1)).get_firstCommand());
	}

	@Test
	public void aViewOfAnUnmappedClassIsLeftOutAndTheOthersAreFilled() {
		FrameLayout root = new FrameLayout(context);
		Space unmapped = new Space(context);
		// The Space takes an id that the model maps, so its class alone must keep it unfilled
		// while full_c, added beside it, is still filled.
		unmapped.setId(R.id.power_remocode);
		root.addView(unmapped);
		root.addView(LayoutInflater.from(context).inflate(R.layout.full_c, null));
		layouter.ApplyLayoutForModel(model(), root, 0);
		assertNull(unmapped.getTag(R.id.tag_KEY_1));
		assertSame(REMOCONCODE.REMOCON_UP, ((Command) root.findViewById(R.id.full_c_up).getTag(R.id.tag_KEY_1)).get_firstCommand());
	}

	@Test
	public void anImageWithOnlyABackgroundIsShownWithIt() {
		View row = LayoutInflater.from(context).inflate(R.layout.full_b, null);
		TV_US_Model model = model();
		// An ItemDescription whose first three arguments are null and whose last is a drawable id;
		// the view must stay VISIBLE and receive that drawable as its background.
		model.get_associationTable().put(R.id.control_full_b_vol, new ItemDescription(null, null, null, R.drawable.icon));
		layouter.ApplyLayoutForModel(model, row, 0);
		assertEquals(View.VISIBLE, row.findViewById(R.id.control_full_b_vol).getVisibility());
		assertNotNull(row.findViewById(R.id.control_full_b_vol).getBackground());
	}

	@Test
	public void theResetHidesWhatTheModelFilledAndForgetsItsKeys() {
		View row = LayoutInflater.from(context).inflate(R.layout.full_c, null);
		TV_US_Model model = model();
		layouter.ApplyLayoutForModel(model, row, 0);
		// After a fill, reset leaves the filled up arrow INVISIBLE, not GONE, and clears its key
		// tag to null.
		layouter.resetViewForModel(model, row);
		assertEquals(View.INVISIBLE, row.findViewById(R.id.full_c_up).getVisibility());
		assertNull(row.findViewById(R.id.full_c_up).getTag(R.id.tag_KEY_1));
	}
}
