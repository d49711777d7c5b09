/*
 * Builds a text-entry row for a source item: an EditText and, when the item's voice mode is
 * editable or action, a button that launches the platform speech recognizer. Draw reads the item's
 * flags, creates the views and attaches this layout to the given holder. Typed or recognized text
 * replaces the bracketed placeholder in the item's onClick command, and the result goes out
 * through an action provider. Recognition runs as an activity started for result, with this object
 * registered on the hosting Main activity. processResults takes the recognizer's result Intent and
 * either sends the top match or lets the user pick one from a list.
 */
package com.samsung.remoteTV.tigerProtocol.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.controllers.Args;
import com.samsung.remoteTV.model.controllers.EventProvider;
import com.samsung.remoteTV.model.controllers.IEvents;
import com.samsung.remoteTV.model.controllers.VoiceRecognizer;
import com.samsung.remoteTV.presentation.Main;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;
import com.samsung.smartview.R;

import java.util.ArrayList;

public class VoiceSearchBuilderBehavior extends RelativeLayout implements
		WidgetBuilderBehavior, View.OnClickListener, IEvents, VoiceRecognizer {

	/**
	 * Set from the item's voice attribute, and either one shows the voice button. They keep their
	 * earlier values when voice is null, because Draw assigns them only when it is set.
	 */
	private boolean _isEditable;
	private boolean _isAction;
	/**
	 * Set from voice_select, compared case-insensitively, so at most one is true; a null
	 * voice_select means recommend. For any other value both are false and processResults does
	 * nothing with the matches.
	 */
	private boolean _isRecommend, _isList;
	private Button _voiceSearch;
	private SourceItem _sourceItem;
	private EditText _tw;
	private Context contextmy;
	private SpeechRecognizer _speechrec;
	/**
	 * Maximum number of alternatives asked of the recognizer through EXTRA_MAX_RESULTS; Draw
	 * always sets it to 5.
	 */
	private int _maxlist;
	private EventProvider _eventProvider;
	/**
	 * Provider from the constructor; processResults sends through this one, not the provider
	 * passed to Draw.
	 */
	IActionProvider _actionProvider;
	/**
	 * Request code that startVoiceRecognitionActivity passes to startActivityForResult.
	 */
	public static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;

	public VoiceSearchBuilderBehavior(Context context,
			EventProvider eventProvider, IActionProvider actionProvider) {
		super(context);
		// Full parent width, with height wrapping the button and text field.
		setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		_eventProvider = eventProvider;
		_actionProvider = actionProvider;
	}

	@Override
	public void Draw(final SourceItem sourceItem, ViewGroup contentHolder,
			final Context context, final IActionProvider actionProviderFinal) {

		contextmy = context;
		_sourceItem = sourceItem;

		String v = sourceItem.getVoice();
		if (v != null) {
			_isEditable = v.equalsIgnoreCase("editable");
			_isAction = v.equalsIgnoreCase("action");
		}

		v = sourceItem.getVoice_select();
		if (v != null) {
			_isRecommend = v.equalsIgnoreCase("recommend");
			_isList = v.equalsIgnoreCase("list");
		} else {
			_isRecommend = true; // default
		}

		_maxlist = 5; // hardcodded value

		// IDs start at 10, so the button gets 10 and the text field 11; the field's LEFT_OF rule
		// finds the button by that ID.
		int iddd = 10;
		boolean _isvoice_btn_visible = false;

		_voiceSearch = new Button(contextmy);
		_voiceSearch.setId(iddd++);
		_voiceSearch.setTag("voice_search_button");
		// Fixed button size of 124 by 70 pixels.
		RelativeLayout.LayoutParams voice_btn_params = new RelativeLayout.LayoutParams(
				124, 70);

		// The voice button is added only on API level 8 or later and only in editable or action
		// mode; otherwise the field fills the width from the parent's left edge.
		if (Build.VERSION.SDK_INT >= 8)
		{
			if (_isAction || _isEditable) {
				voice_btn_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				_voiceSearch.setLayoutParams(voice_btn_params);
				_voiceSearch.setBackgroundResource(R.drawable.tc_input_btn_02);
				_voiceSearch.setOnClickListener(this);
				addView(_voiceSearch);
				_isvoice_btn_visible = true;
			}
		}

		_tw = new EditText(contextmy);
		_tw.setId(iddd++);
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		if (_isvoice_btn_visible)
			p.addRule(RelativeLayout.LEFT_OF, _voiceSearch.getId());
		if (!_isvoice_btn_visible)
			p.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		_tw.setLayoutParams(p);
		if (sourceItem.getTitle() != null)
			_tw.setHint(sourceItem.getTitle());
		// The tag keeps the onClick command template on the field.
		_tw.setTag(sourceItem.getOnClick());
		_tw.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// If the event is a key-up event on the "enter" button
				if ((event != null)&& (event.getAction() == KeyEvent.ACTION_UP)
							&& (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					// Hide the keyboard
					 InputMethodManager in = (InputMethodManager)
					 contextmy.getSystemService(Activity.INPUT_METHOD_SERVICE);
					 in.hideSoftInputFromWindow(v.getApplicationWindowToken(),
					 InputMethodManager.HIDE_NOT_ALWAYS);

					String str = new String(_sourceItem.getOnClick());
					// Takes the first "[" through the first "]" inclusive. For example,
					// "search?q=[text]" with field text "news" gives "[text]" and sends
					// "search?q=news". replace swaps every copy of that token, and a template
					// without both brackets makes substring throw.
					String str1 = str.substring(str.indexOf("["),
							str.indexOf("]") + 1);
					str = str.replace(str1, v.getText());

					actionProviderFinal.sendAction(str);
				}
				// Returning true consumes every editor action, including those that are not an
				// Enter key-up, which send nothing.
				return true;
			}
		});

		_tw.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					String str = new String(_sourceItem.getOnClick());
					String str1 = str.substring(str.indexOf("["),
							str.indexOf("]") + 1);
					str.replace(str1,
							((TextView) v).getText().toString());

				}

			}

		});

		addView(_tw);
		WLog.d("SysKeaboard", "Wrong draw!!!");
		// Attaches the finished row to the holder.
		contentHolder.addView(this);
	}

	/**
	 * Same layout as the four-argument Draw, but it also reports three events through
	 * eventProvider: the field's creation, a touch-up on it and an Enter submit. WidgetBuilder
	 * calls this overload for this behaviour.
	 */
	public void Draw(final SourceItem sourceItem, ViewGroup contentHolder,
			final Context context, final IActionProvider actionProviderFinal,
			final EventProvider eventProvider) {

		contextmy = context;
		_sourceItem = sourceItem;

		String v = sourceItem.getVoice();
		if (v != null) {
			_isEditable = v.equalsIgnoreCase("editable");
			_isAction = v.equalsIgnoreCase("action");
		}

		v = sourceItem.getVoice_select();
		if (v != null) {
			_isRecommend = v.equalsIgnoreCase("recommend");
			_isList = v.equalsIgnoreCase("list");
		} else {
			_isRecommend = true; // default
		}

		_maxlist = 5; // hardcodded value
		
		int iddd = 10;
		boolean _isvoice_btn_visible = false;

		_voiceSearch = new Button(contextmy);
		_voiceSearch.setId(iddd++);
		_voiceSearch.setTag("voice_search_button");
		RelativeLayout.LayoutParams voice_btn_params = new RelativeLayout.LayoutParams(
				124, 70);

		if (Build.VERSION.SDK_INT >= 8)
		{
			if (_isAction || _isEditable) {
				voice_btn_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				_voiceSearch.setLayoutParams(voice_btn_params);
				_voiceSearch.setBackgroundResource(R.drawable.tc_input_btn_02);
				_voiceSearch.setOnClickListener(this);
				addView(_voiceSearch);
				_isvoice_btn_visible = true;
			}
		}

		_tw = new EditText(contextmy);
		_tw.setId(iddd++);
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		if (_isvoice_btn_visible)
			p.addRule(RelativeLayout.LEFT_OF, _voiceSearch.getId());
		if (!_isvoice_btn_visible)
			p.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		_tw.setLayoutParams(p);
		if (sourceItem.getTitle() != null)
			_tw.setHint(sourceItem.getTitle());
		_tw.setTag(sourceItem.getOnClick());
		// The listeners need this captured, because inside an anonymous class this refers to the
		// listener.
		final VoiceSearchBuilderBehavior behavior = this;
		_tw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// If the event is a key-up event on the "enter" button
				if ((event != null)
						&& (event.getAction() == KeyEvent.ACTION_UP)
						&& (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					// Raised before the keyboard is hidden and the command is sent, with the field
					// as the payload.
					eventProvider.Event(new Args<>(
							behavior, 13353, v));

					// Hide the keyboard
					InputMethodManager input = (InputMethodManager) contextmy
							.getSystemService(Activity.INPUT_METHOD_SERVICE);
					// Passes flags 0, while the other overload passes HIDE_NOT_ALWAYS, which
					// leaves a keyboard the user opened explicitly.
					input.hideSoftInputFromWindow(v.getWindowToken(), 0);

					String str = new String(_sourceItem.getOnClick());
					String str1 = str.substring(str.indexOf("["),
							str.indexOf("]") + 1);
					str = str.replace(str1, v.getText());

					actionProviderFinal.sendAction(str);
				}
				return true;
			}
		});

		_tw.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					eventProvider.Event(new Args<>(
							behavior, 13352, v));
				}
				// Returning false lets the EditText still handle the touch, so focus and the
				// cursor work as usual.
				return false;
			}
		});

		_tw.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					String str = new String(_sourceItem.getOnClick());
					String str1 = str.substring(str.indexOf("["),
							str.indexOf("]") + 1);
					str.replace(str1,
							((TextView) v).getText().toString());

				}

			}

		});

		// Raised through the constructor's _eventProvider, not the eventProvider argument, and
		// before the field is added to the layout.
		_eventProvider
				.Event(new Args<>(this, 13350, _tw));

		addView(_tw);
		contentHolder.addView(this);
	}

	@Override
	public void onClick(View v) {
		// The tag must be a non-null String; only the voice button carries "voice_search_button".
		String s2 = (String) v.getTag();
		if (s2.equals("voice_search_button")) {
			startVoiceRecognitionActivity();
		}
	}

	private void startVoiceRecognitionActivity() {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice Input");
		intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, _maxlist);

		// contextmy must be a Main activity, or these casts throw. This object is registered
		// through set_ptr before the recognizer is launched.
		Main mainctv = (Main) contextmy;
		mainctv.set_ptr((VoiceRecognizer) this); // Store the pointer to the
		// behaviour from Activity
		((Activity) contextmy).startActivityForResult(intent,
				VOICE_RECOGNITION_REQUEST_CODE);
	}

	@Override
	public void processResults(Intent data) {

		// Copied into an array because setSingleChoiceItems takes CharSequence[]. This requires
		// non-null data that holds EXTRA_RESULTS.
		ArrayList<CharSequence> matches = data
				.getCharSequenceArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
		final CharSequence chrseq[] = new CharSequence[matches.size()];

		for (int i = 0; i < matches.size(); i++) {
			chrseq[i] = matches.get(i);
		}

		if (_isList) {
			AlertDialog.Builder builder = new AlertDialog.Builder(contextmy);
			builder.setTitle("Recognition results");
			// -1 leaves no item preselected. A pick sends the command in action mode, fills the
			// field in editable mode, then closes the dialog.
			builder.setSingleChoiceItems(chrseq, -1,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int item) {

							String str = new String(_sourceItem.getOnClick());
							if (_isAction == true) {
								// Same bracket substitution as in Draw: picking "weather" turns
								// "voice?[word]" into "voice?weather".
								String str1 = str.substring(
										str.indexOf("["), str.indexOf("]") + 1);
								String newhttpcmd = str.replace(str1,
										chrseq[item]);

								if (_actionProvider == null) {
									WLog.d("ERROR", "_actionProvider == null", true);
								}
								_actionProvider.sendAction(newhttpcmd);
							}
							if (_isEditable) {
								_tw.setText(chrseq[item]);// ->set tv
							}
							dialog.cancel();
						}
					});
			AlertDialog alert = builder.create();
			alert.show();
		}
		// Recommend mode sends the top match, chrseq[0], at once without a dialog; an empty result
		// list makes this index throw.
		if (_isRecommend) {

			String str = new String(_sourceItem.getOnClick());
			String str1 = str.substring(str.indexOf("["), str.indexOf("]") + 1);
			String newhttpcmd = str.replace(str1, chrseq[0]);

			if (_actionProvider == null) {
				WLog.d("ERROR", "_actionProvider == null", true);
			}
			_actionProvider.sendAction(newhttpcmd);
		}
	}
}
