/*
 * Fills a template view hierarchy from a Model. For each view id in the model's association table
 * it finds the matching child view and picks a fill strategy class by that view's exact runtime
 * class name, optionally refined by the holder id. It creates the strategy reflectively, hands it
 * the shared event and action providers, and lets it apply that id's ItemDescription. In full mode
 * the rows are first inflated into the template from the model's fill order, so the id lookups can
 * find them. The reset methods walk the same association table to undo what the strategies
 * applied: backgrounds, visibility, click listeners and tags.
 */
package com.samsung.remoteTV.autoLayouting;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.autoLayouting.Model.Model;
import com.samsung.remoteTV.autoLayouting.fillStrategies.BtnWithTwoStateViewFillStrategy;
import com.samsung.remoteTV.autoLayouting.fillStrategies.ButtonAndTextViewFillStrategy;
import com.samsung.remoteTV.autoLayouting.fillStrategies.ButtonAndTextViewFillStrategyForTab;
import com.samsung.remoteTV.autoLayouting.fillStrategies.ButtonFillStrategy;
import com.samsung.remoteTV.autoLayouting.fillStrategies.ChannelFadeButtonFillStrategy;
import com.samsung.remoteTV.autoLayouting.fillStrategies.CheckBoxFillStrategy;
import com.samsung.remoteTV.autoLayouting.fillStrategies.ChildKeyFillStrategy;
import com.samsung.remoteTV.autoLayouting.fillStrategies.FadingButtonFillStrategy;
import com.samsung.remoteTV.autoLayouting.fillStrategies.IViewFillStrategy;
import com.samsung.remoteTV.autoLayouting.fillStrategies.ImageButtonFillStrategy;
import com.samsung.remoteTV.autoLayouting.fillStrategies.ImageViewFillStrategy;
import com.samsung.remoteTV.autoLayouting.fillStrategies.LinearLayoutFillStrategy;
import com.samsung.remoteTV.autoLayouting.fillStrategies.ListViewFillStrategy;
import com.samsung.remoteTV.autoLayouting.fillStrategies.MainMenuButtonAndTextViewFillStrategy;
import com.samsung.remoteTV.autoLayouting.fillStrategies.ManualButtonFillStrategy;
import com.samsung.remoteTV.autoLayouting.fillStrategies.RelativeLayoutFillStrategy;
import com.samsung.remoteTV.autoLayouting.fillStrategies.SeekBarFillStrategy;
import com.samsung.remoteTV.autoLayouting.fillStrategies.TextAndButtonViewFillStrategy;
import com.samsung.remoteTV.autoLayouting.fillStrategies.TextViewFillStrategy;
import com.samsung.remoteTV.autoLayouting.fillStrategies.ViewFillStrategy;
import com.samsung.remoteTV.autoLayouting.fillStrategies.WebViewFillStrategy;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.controllers.EventProvider;
import com.samsung.remoteTV.view.controls.BtnWithTwoStateView;
import com.samsung.remoteTV.view.controls.ChannelFadeButton;
import com.samsung.remoteTV.view.controls.ChildKey;
import com.samsung.remoteTV.view.controls.FadingButton;
import com.samsung.remoteTV.view.controls.ManualButton;
import com.samsung.remoteTV.view.controls.TextAndButtonView;
import com.samsung.smartview.R;

import java.util.HashMap;
import java.util.Hashtable;

public class DefaultViewLayouter implements ILayouter {

	/**
	 * Passed to every strategy built by getViewFillStrategy, so all strategies this layouter
	 * creates share the same provider instances.
	 */
	private EventProvider _eventProvider;
	private IActionProvider _actionProvider;

	/**
	 * Holds the view passed to the latest ApplyLayoutForModel call; it is overwritten on every
	 * call and is the value that call returns.
	 */
	private View _templateView = null;

	public DefaultViewLayouter(EventProvider eventProvider,
			IActionProvider actionProvider) {
		_actionProvider = actionProvider;
		_eventProvider = eventProvider;
	}

	/**
	 * Full mode must be populated before the loop, because association ids are resolved with
	 * findViewById and the freshly inflated rows would otherwise not be found. Ids whose view is
	 * absent from this hierarchy are skipped silently, so one association table can serve layouts
	 * that contain only some of its ids. A new strategy instance is created for every matched
	 * view.
	 */
	@Override
	public View ApplyLayoutForModel(Model device, View viewParent, int idHolder) {

		IViewFillStrategy fillStrategy = null;

		_templateView = viewParent;
		Hashtable<Integer, ItemDescription> _associationTable = device
				.get_associationTable();

		if (idHolder == R.id.full_mode)
			addViewsToFullMode(device, viewParent);

		for (Integer currentPositionId : _associationTable.keySet()) {
			View currentLayoutingView = _templateView
					.findViewById(currentPositionId);

			if (currentLayoutingView != null) {
				fillStrategy = getViewFillStrategy(currentLayoutingView,
						idHolder);

				if (fillStrategy != null)
					fillStrategy.setAttributes(currentLayoutingView,
							_associationTable.get(currentPositionId));
			}
		}

		return _templateView;
	}

	/**
	 * Maps a view's fully qualified class name to its fill strategy's class name. Keys are exact
	 * runtime names, so a subclass of Button or TextView that is not listed here does not inherit
	 * its parent's entry.
	 */
	private static HashMap<String, String> _holderIndependentStrategyHashMap = new HashMap<String, String>();
	static {
		_holderIndependentStrategyHashMap.put(
				TextAndButtonView.class.getName(),
				TextAndButtonViewFillStrategy.class.getName());

		_holderIndependentStrategyHashMap.put(TextView.class.getName(),
				TextViewFillStrategy.class.getName());

		_holderIndependentStrategyHashMap.put(Button.class.getName(),
				ButtonFillStrategy.class.getName());

		_holderIndependentStrategyHashMap.put(FadingButton.class.getName(),
				FadingButtonFillStrategy.class.getName());

		_holderIndependentStrategyHashMap.put(ChannelFadeButton.class.getName(),
				ChannelFadeButtonFillStrategy.class.getName());

		_holderIndependentStrategyHashMap.put(ListView.class.getName(),
				ListViewFillStrategy.class.getName());

		_holderIndependentStrategyHashMap.put(SeekBar.class.getName(),
				SeekBarFillStrategy.class.getName());

		_holderIndependentStrategyHashMap.put(LinearLayout.class.getName(),
				LinearLayoutFillStrategy.class.getName());

		_holderIndependentStrategyHashMap.put(RelativeLayout.class.getName(),
				RelativeLayoutFillStrategy.class.getName());

		_holderIndependentStrategyHashMap.put(ImageView.class.getName(),
				ImageViewFillStrategy.class.getName());

		_holderIndependentStrategyHashMap.put(ImageButton.class.getName(),
				ImageButtonFillStrategy.class.getName());

		_holderIndependentStrategyHashMap.put(CheckBox.class.getName(),
				CheckBoxFillStrategy.class.getName());

		_holderIndependentStrategyHashMap.put(
				BtnWithTwoStateView.class.getName(),
				BtnWithTwoStateViewFillStrategy.class.getName());

		_holderIndependentStrategyHashMap.put(WebView.class.getName(),
				WebViewFillStrategy.class.getName());

		_holderIndependentStrategyHashMap.put(ChildKey.class.getName(),
				ChildKeyFillStrategy.class.getName());

		_holderIndependentStrategyHashMap.put(ManualButton.class.getName(),
				ManualButtonFillStrategy.class.getName());
	}

	/**
	 * Holder-specific overrides keyed by the holder id's decimal string followed by the view class
	 * name; for example, holder id 7 with a TextAndButtonView gives the key "7" plus
	 * TextAndButtonView's full name. These are consulted before the independent map, so a
	 * TextAndButtonView under a tab holder gets the tab strategy instead of
	 * TextAndButtonViewFillStrategy. AbsoluteLayout appears only here, so it is filled only under
	 * the channel tab holder.
	 */
	private static HashMap<String, String> _holderDependentStrategyHashMap = new HashMap<String, String>();
	static {
		_holderDependentStrategyHashMap.put(R.id.main_menu
				+ TextAndButtonView.class.getName(),
				MainMenuButtonAndTextViewFillStrategy.class.getName());

		_holderDependentStrategyHashMap.put(R.id.hotkey_tab
				+ TextAndButtonView.class.getName(),
				ButtonAndTextViewFillStrategy.class.getName());

		_holderDependentStrategyHashMap.put(R.id.tab_button_1_holder
				+ TextAndButtonView.class.getName(),
				ButtonAndTextViewFillStrategyForTab.class.getName());

		_holderDependentStrategyHashMap.put(R.id.tab_button_2_holder
				+ TextAndButtonView.class.getName(),
				ButtonAndTextViewFillStrategyForTab.class.getName());

		_holderDependentStrategyHashMap.put(R.id.tab_button_3_holder
				+ TextAndButtonView.class.getName(),
				ButtonAndTextViewFillStrategyForTab.class.getName());

		_holderDependentStrategyHashMap.put(R.id.tab_button_4_holder
				+ TextAndButtonView.class.getName(),
				ButtonAndTextViewFillStrategyForTab.class.getName());

		_holderDependentStrategyHashMap.put(R.id.tab_button_5_holder
				+ TextAndButtonView.class.getName(),
				ButtonAndTextViewFillStrategyForTab.class.getName());

		_holderDependentStrategyHashMap.put(R.id.channel_tab
				+ AbsoluteLayout.class.getName(),
				ButtonAndTextViewFillStrategyForTab.class.getName());

	}

	/**
	 * Resolves the strategy class name in two steps, dependent map first, then creates it through
	 * its no-argument constructor. The result is null when neither map has the view's class, or
	 * when the instance cannot be created or cast; each case logs an error.
	 */
	private IViewFillStrategy getViewFillStrategy(View layoutingView,
			int idHolder) {
		IViewFillStrategy fillStrategy = null;
		Class<?> className;

		try {
			if (_holderDependentStrategyHashMap.containsKey(String
					.valueOf(idHolder) + layoutingView.getClass().getName()))
				className = Class
						.forName(_holderDependentStrategyHashMap
								.get(String.valueOf(idHolder )
										+ layoutingView.getClass().getName()));
			else if (_holderIndependentStrategyHashMap
					.containsKey(layoutingView.getClass().getName())) {
				className = Class.forName(_holderIndependentStrategyHashMap
						.get(layoutingView.getClass().getName()));
			} else {
				// Thrown on purpose so that the unmatched case shares the logging and null return
				// of the catch below.
				throw new ClassNotFoundException();
			}
		} catch (ClassNotFoundException e) {
			WLog.e("ClassNotFound",
					"Class "
							+ _holderDependentStrategyHashMap.get(String
									.valueOf(idHolder)
									+ layoutingView.getClass().getName())
							+ " not found");

			return null;
		}

		try {
			// newInstance needs an accessible no-argument constructor, and the casts require every
			// listed strategy to extend ViewFillStrategy; any failure here, including a
			// ClassCastException, is caught generically and yields null.
			fillStrategy = (IViewFillStrategy) className.newInstance();
			((ViewFillStrategy) fillStrategy).setEventProvider(_eventProvider);
			((ViewFillStrategy) fillStrategy).setActionProvider(_actionProvider);
		} catch (Exception e) {
			WLog.e("fillStrategy",
					"Fill strategy for view "
							+ layoutingView.getClass().getName()
							+ " not found. Please add it to strategyHashMap");
			fillStrategy = null;
		}

		return fillStrategy;
	}

	/**
	 * Clears only the backgrounds of the model's views and leaves visibility, listeners and tags
	 * as they are; resetViewForModel does the full reset.
	 */
	public void resetViewImagesForModel(Model currentModel, View viewParent) {
		for (Integer currentPositionId : currentModel.get_associationTable()
				.keySet()) {
			View currentLayoutingView = viewParent
					.findViewById(currentPositionId);

			if (currentLayoutingView != null) {

				// Detaching the callback before replacing the background stops the old drawable
				// from keeping a reference to this view; resource id 0 then removes the
				// background.
				if (currentLayoutingView.getBackground() != null)
					currentLayoutingView.getBackground().setCallback(null);
				currentLayoutingView.setBackgroundResource(0);
			}
		}
	}

	/**
	 * Accepts null, so callers can pass inner child views such as a wrapped button without
	 * checking them first.
	 */
	public void resetViewBackgroundForModel(View currentLayoutingView) {
		if (currentLayoutingView != null) {
			if (currentLayoutingView.getBackground() != null)
				currentLayoutingView.getBackground().setCallback(null);
			currentLayoutingView.setBackgroundResource(0);
		}
	}

	/**
	 * Returns every view named in the model's association table to a blank, hidden state, so the
	 * next ApplyLayoutForModel call starts from nothing. The type checks compare exact class
	 * names, so subclasses of the listed types receive only the generic reset.
	 */
	public void resetViewForModel(Model currentModel, View viewParent) {
		for (Integer currentPositionId : currentModel.get_associationTable()
				.keySet()) {
			View currentLayoutingView = viewParent
					.findViewById(currentPositionId);
			if (currentLayoutingView != null) {

				resetViewBackgroundForModel(currentLayoutingView);

				// INVISIBLE keeps the view's space in the layout; some branches below switch their
				// type to GONE instead.
				currentLayoutingView.setVisibility(View.INVISIBLE);
				currentLayoutingView.setOnClickListener(null);
				if (currentLayoutingView
						.getTag(R.id.tag_KEY_1) != null)
					currentLayoutingView
							.setTag(R.id.tag_KEY_1, null);
				if (currentLayoutingView
						.getClass()
						.getName()
						.compareTo(
								TextAndButtonView.class
										.getName()) == 0) {
					// The inner button carries its own tag and background, which the reset of the
					// outer view does not reach.
					if (((TextAndButtonView) currentLayoutingView)
							.getButton().getTag(
									R.id.tag_KEY_1) != null)
						((TextAndButtonView) currentLayoutingView)
								.getButton().setTag(
										R.id.tag_KEY_1,
										null);

					resetViewBackgroundForModel(((TextAndButtonView) currentLayoutingView)
							.getButton());

				}

				if (currentLayoutingView.getClass().getName()
						.compareTo(LinearLayout.class.getName()) == 0) {
					// GONE also removes the view's space, so emptied rows collapse instead of
					// leaving gaps.
					currentLayoutingView.setVisibility(View.GONE);
				}

				if (currentLayoutingView.getClass().getName()
						.compareTo(ManualButton.class.getName()) == 0) {
					currentLayoutingView.setVisibility(View.GONE);
					resetViewBackgroundForModel(((ManualButton) currentLayoutingView)
							.getButton());
				}

				// Restores the top text colour to white and clears the backgrounds of both buttons
				// and the top image.
				if (currentLayoutingView
						.getClass()
						.getName()
						.compareTo(
								BtnWithTwoStateView.class
										.getName()) == 0) {
					((BtnWithTwoStateView) currentLayoutingView)
							.set_topTextColorOff(Color.WHITE);
					((BtnWithTwoStateView) currentLayoutingView)
							.set_topTextColorOff(Color.WHITE);

					resetViewBackgroundForModel(((BtnWithTwoStateView) currentLayoutingView)
							.get_firstBtn());

					resetViewBackgroundForModel(((BtnWithTwoStateView) currentLayoutingView)
							.get_secondBtn());

					resetViewBackgroundForModel(((BtnWithTwoStateView) currentLayoutingView)
							.get_topImage());
				}

			}
		}
	}

	/**
	 * Rebuilds the full-mode list from scratch. removeAllViews discards earlier rows, then each
	 * layout resource in the model's fill order is inflated and appended between two empty spacer
	 * regions. With a fill order of three layouts, the parent ends up with five children.
	 */
	private void addViewsToFullMode(Model currentModel, View templateView) {

		LinearLayout parent = (LinearLayout) templateView
				.findViewById(R.id.parent_full_mode);
		LayoutInflater mInflater = LayoutInflater.from(templateView
				.getContext());

		parent.removeAllViews();
		addEmptyRegion(parent);

		for (int id : currentModel.getFillOrder()) {
			// With a null root the inflated layout's own root layout attributes are not applied,
			// and addView gives it the parent's default layout parameters.
			parent.addView(mInflater.inflate(id, null));
		}

		addEmptyRegion(parent);
	}

	/**
	 * Adds a blank LinearLayout 200 pixels high and as wide as the parent. LayoutParams sizes are
	 * raw pixels, so the spacer's physical height changes with screen density.
	 */
	private void addEmptyRegion(LinearLayout parent) {
		LinearLayout emp_reg = new LinearLayout(parent.getContext());

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 200);

		parent.addView(emp_reg, params);
	}
}
