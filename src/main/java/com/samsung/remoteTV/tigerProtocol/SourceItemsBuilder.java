/*
 * Renders one source screen into the widgets holder. draw clears the widget and message areas and
 * sets the category title by looking up the screen's menu id. It then builds a scrollable,
 * reorderable vertical list and adds one widget per source item. The widget kind is chosen from
 * the item's type string, and a single shared WidgetBuilder does the building. Dragging a row
 * sends a reorder action through the action provider. When the visible row range changes, images
 * for the visible rows are loaded either from the web or natively through the remote controller.
 * draw must be given a SourceMetaData, since it casts its argument without checking.
 */
package com.samsung.remoteTV.tigerProtocol;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.remoteTV.ImageFromWeb;
import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.RemoteController;
import com.samsung.remoteTV.model.controllers.EventProvider;
import com.samsung.remoteTV.tigerProtocol.entities.MetaDataItem;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;
import com.samsung.remoteTV.tigerProtocol.entities.SourceMetaData;
import com.samsung.remoteTV.tigerProtocol.widgets.AlbumBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.widgets.ButtonBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.widgets.CheckboxBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.widgets.CodeboxBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.widgets.ComboboxBuilderBehaior;
import com.samsung.remoteTV.tigerProtocol.widgets.DescBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.widgets.FourDigitBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.widgets.GroupBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.widgets.IconDescBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.widgets.ImageBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.widgets.ImageDescBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.widgets.MoreButtonBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.widgets.NormalBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.widgets.PasswordBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.widgets.PictureBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.widgets.RadiobuttonBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.widgets.ScoreBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.widgets.TableBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.widgets.TextBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.widgets.ThreeButtonsBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.widgets.TwoButtonsBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.widgets.VoiceSearchBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.widgets.WidgetBuilder;
import com.samsung.remoteTV.view.controls.Reorder;
import com.samsung.remoteTV.view.controls.TableScrollView;
import com.samsung.smartview.R;

import java.util.ArrayList;
import java.util.Hashtable;

public class SourceItemsBuilder extends TiggerViewBuilder {

	final String _port = "55001";

	private IActionProvider _actionProvider;
	private EventProvider _eventProvider;
	/**
	 * Maps a menu id to the title shown in the category holder; draw reads it on every call and
	 * never changes it.
	 */
	private Hashtable<String, String> _menuItemsId;

	/**
	 * The action provider is kept both here and in the base class, whose protected field of the
	 * same name this private field hides inside this class.
	 */
	public SourceItemsBuilder(LinearLayout bottomMenuHolder, LinearLayout topMenuHolder,
			LinearLayout menuControlsHolder, LinearLayout widgetsHolder,
			LinearLayout messageHolder, Context context,
			IActionProvider actionProvider, EventProvider eventProvider,
			TextView categoryHolder, final Hashtable<String, String> menuItemsId) {
		
		super(bottomMenuHolder, topMenuHolder, menuControlsHolder,
				widgetsHolder, messageHolder, context, actionProvider, categoryHolder);

		_eventProvider = eventProvider;
		_actionProvider = actionProvider;
		_menuItemsId = menuItemsId;
	}

	@Override
	public void draw(MetaDataItem metaData) {
		// Removing all old views first makes each draw replace the previous screen instead of
		// appending to it.
		_widgetsHolder.removeAllViews();
		_messageHolder.removeAllViews();
		
		// Source screens never show the message area, so it is hidden as well as emptied.
		_messageHolder.setVisibility(View.GONE);

		ArrayList<SourceItem> sourceItems = ((SourceMetaData) metaData).get_sourceItems();
		_widgetsHolder.removeAllViews();

		// An unknown menu id makes Hashtable.get return null, which is then passed to setText; a
		// null menu id throws NullPointerException, because Hashtable rejects null keys.
		String titleMenu = _menuItemsId.get(((SourceMetaData) metaData).get_menuId());
		_categoryHolder.setText(titleMenu);

		WLog.d("put", " "+_menuItemsId.size() + " : "+ ((SourceMetaData) metaData).get_menuId() + " : "+ _menuItemsId.get(((SourceMetaData) metaData).get_menuId()));

		// The scroll view wraps a single vertical Reorder container, and every widget is added to
		// that container rather than to the scroll view.
		TableScrollView sv = new TableScrollView(_context);
		sv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		final Reorder scrollContent = new Reorder(_context);
		scrollContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		scrollContent.setOrientation(LinearLayout.VERTICAL);

		sv.addView(scrollContent);

		_widgetsHolder.addView(sv);
		// One builder serves every item and only its behavior is swapped per item, so the
		// providers and context are set once before the loop.
		WidgetBuilder widgetBuilder = new WidgetBuilder(_eventProvider);
		widgetBuilder.set_actionProvider(_actionProvider);
		widgetBuilder.set_context(_context);

		// A drag reports two item ids, which become an action string such as
		// reorder?fromid=3&toid=7 sent to the device.
		scrollContent.setReorderListener(new Reorder.ReorderListener() {

			@Override
			public void Reordering(String fromId, String toId) {
				_actionProvider.sendAction("reorder?fromid=" + fromId + "&toid=" + toId);
			}
		});

		// Types are compared ignoring case, so "Button" and "BUTTON" both select
		// ButtonBuilderBehavior, and each item gets a new behavior instance.
		for (SourceItem sourceItem : sourceItems) {
			if (sourceItem.getType().equalsIgnoreCase("radiobutton")) {
				widgetBuilder.set_builderBehavior(new RadiobuttonBuilderBehavior());
			} else if (sourceItem.getType().equalsIgnoreCase("edit")) {
				// An "edit" item becomes a voice-search widget, the only behavior built with the
				// context and both providers.
				widgetBuilder.set_builderBehavior(new VoiceSearchBuilderBehavior(_context, _eventProvider, _actionProvider));
			} else if (sourceItem.getType().equalsIgnoreCase("button")) {
				widgetBuilder.set_builderBehavior(new ButtonBuilderBehavior());
			} else if (sourceItem.getType().equalsIgnoreCase("twobutton")) {
				widgetBuilder.set_builderBehavior(new TwoButtonsBuilderBehavior());
			} else if (sourceItem.getType().equalsIgnoreCase("threebutton")) {
				widgetBuilder.set_builderBehavior(new ThreeButtonsBuilderBehavior());
			} else if (sourceItem.getType().equalsIgnoreCase("imagedesc")) {
				widgetBuilder.set_builderBehavior(new ImageDescBuilderBehavior());
			} else if (sourceItem.getType().equalsIgnoreCase("icondesc")) {
				widgetBuilder.set_builderBehavior(new IconDescBuilderBehavior());
			} else if (sourceItem.getType().equalsIgnoreCase("morebutton")) {
				widgetBuilder.set_builderBehavior(new MoreButtonBuilderBehavior());
			} else if (sourceItem.getType().equalsIgnoreCase("combobox")) {
				widgetBuilder.set_builderBehavior(new ComboboxBuilderBehaior());
			} else if (sourceItem.getType().equalsIgnoreCase("normal")) {
				widgetBuilder.set_builderBehavior(new NormalBuilderBehavior());
			} else if (sourceItem.getType().equalsIgnoreCase("desc")) {
				widgetBuilder.set_builderBehavior(new DescBuilderBehavior());
			} else if (sourceItem.getType().equalsIgnoreCase("image")) {
				widgetBuilder.set_builderBehavior(new ImageBuilderBehavior());
			} else if (sourceItem.getType().equalsIgnoreCase("group")) {
				widgetBuilder.set_builderBehavior(new GroupBuilderBehavior());
			} else if (sourceItem.getType().equalsIgnoreCase("text")) {
				widgetBuilder.set_builderBehavior(new TextBuilderBehavior());
			} else if (sourceItem.getType().equalsIgnoreCase("password")) {
				widgetBuilder.set_builderBehavior(new PasswordBuilderBehavior());
			} else if (sourceItem.getType().equalsIgnoreCase("picture")) {
				widgetBuilder.set_builderBehavior(new PictureBuilderBehavior());
			} else if (sourceItem.getType().equalsIgnoreCase("checkbox")) {
				widgetBuilder.set_builderBehavior(new CheckboxBuilderBehavior());
			} else if (sourceItem.getType().equalsIgnoreCase("score")) {
				widgetBuilder.set_builderBehavior(new ScoreBuilderBehavior());
			} else if (sourceItem.getType().equalsIgnoreCase("4digit")) {
				widgetBuilder.set_builderBehavior(new FourDigitBuilderBehavior());
			} else if (sourceItem.getType().equalsIgnoreCase("codebox")) {
				widgetBuilder.set_builderBehavior(new CodeboxBuilderBehavior());
			} else if (sourceItem.getType().equalsIgnoreCase("album")) {
				widgetBuilder.set_builderBehavior(new AlbumBuilderBehavior());
			} else if (sourceItem.getType().equalsIgnoreCase("table")) {
				widgetBuilder.set_builderBehavior(new TableBuilderBehavior());
			} else {
				// Unrecognised types are skipped, so they add no view and BuildWidget is never
				// called with a stale behavior for them.
				continue;
			}
			widgetBuilder.BuildWidget(sourceItem, scrollContent);
		}


		// The listener is registered only after every widget is built, so each callback sees the
		// full child list.
		scrollContent.setVisibleRangeChangedListener(new Reorder.VisibleRangeChangedListener() {
			@Override
			public void onScrollWindowChanged(int firstVisibleRow, int lastVisibleRow) {
				WLog.d("qwertty", "" + firstVisibleRow);
				ImageFromWeb imageHolder = ImageFromWeb.getInstance();
				// Every child is checked on each range change, and only those inside the window
				// start a download.
				for (int i=0; i < scrollContent.getChildCount(); i++) {
					// getItemTag must return a non-null string for every child, because startsWith
					// is called on it for each visible row.
					String imageUrl = scrollContent.getItemTag(i);
					ImageView imageView = (ImageView)scrollContent.getChildAt(i).findViewById(R.id.no_image);
					if (scrollContent.itemToDisplay(i, firstVisibleRow, lastVisibleRow) == true) {
						// Tags starting with http go to the high-priority web download. Any other
						// tag is fetched natively, which requires the action provider to be a
						// RemoteController or the cast throws ClassCastException.
						if (imageUrl.startsWith("http")) {
							imageHolder.highPriorityDownload(imageUrl, imageView);
						} else {
							imageHolder.downloadNative(imageUrl, imageView, (RemoteController) _actionProvider);
						}
					}
				}
			}
		});

	}

	@Override
	public void Clear() {

	}
}
