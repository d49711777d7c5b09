/*
 * Builds a masked text field that, on Enter, sends an action template with the typed text
 * substituted, then appends the field to the container. The template is the item's onClick string,
 * kept in the field's tag, and its bracketed part is replaced by the input. The overload that
 * takes an EventProvider does the same. It also raises events on that provider when the field is
 * touched and when Enter is pressed, passing this behavior and the field.
 */
package com.samsung.remoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.controllers.Args;
import com.samsung.remoteTV.model.controllers.EventProvider;
import com.samsung.remoteTV.model.controllers.IEvents;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;

public class PasswordBuilderBehavior implements WidgetBuilderBehavior, IEvents {

    @Override
        public void Draw(SourceItem currentItem, ViewGroup contentHolder, Context context, IActionProvider actionProvider) {
        final IActionProvider actionProviderFinal = actionProvider;
        final Context contextFinal = context;

        EditText passwordField = new EditText(context);
        // Full width, with a fixed height of 70 pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                70);
        passwordField.setLayoutParams(layoutParams);

        passwordField.setTransformationMethod(new PasswordTransformationMethod());
        // The editor listener reads the action template back from this tag when Enter is pressed.
        passwordField.setTag(currentItem.getOnClick());
        if (currentItem.getTitle() != null)
        {
            passwordField.setHint(currentItem.getTitle());
        }

        passwordField.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                    KeyEvent event) {
                // Only an Enter key-up with a non-null event sends the action. Returning true
                // below consumes every editor action, including IME actions that arrive with no
                // event, without sending anything.
                if ((event != null)
                        && (event.getAction() == KeyEvent.ACTION_UP)
                        && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    InputMethodManager inputManager = (InputMethodManager) contextFinal
                            .getSystemService(Context.INPUT_METHOD_SERVICE);

                    // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
                    inputManager.hideSoftInputFromWindow(
                            v.getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    // replace the bracketed placeholder in the action with the typed text
                    String fullAction = new String((String)v.getTag());
                    // Example: the template "login?pw=[value]" with typed text "abc" gives the
                    // placeholder "[value]" and the action "login?pw=abc". The span runs from the
                    // first "[" to the first "]".
                    actionProviderFinal.sendAction(fillPlaceholder(fullAction, v.getText()));
                }

                return true;
            }
        });

        contentHolder.addView(passwordField);
    }

        /**
         * This overload is not an override, so callers must invoke it directly to get the event
         * notifications.
         */
        public void Draw(SourceItem currentItem, ViewGroup contentHolder, Context context, IActionProvider actionProvider, final EventProvider eventProvider) {
            final IActionProvider actionProviderFinal = actionProvider;
            final Context contextFinal = context;

            EditText passwordField = new EditText(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    70);
            passwordField.setLayoutParams(layoutParams);

            passwordField.setTransformationMethod(new PasswordTransformationMethod());
            passwordField.setTag(currentItem.getOnClick());
            if (currentItem.getTitle() != null)
            {
                passwordField.setHint(currentItem.getTitle());
            }

            final PasswordBuilderBehavior behavior = this;

            passwordField.setOnEditorActionListener(new OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId,
                        KeyEvent event) {
                    if ((event != null)
                            && (event.getAction() == KeyEvent.ACTION_UP)
                            && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                        // The Enter event is raised before the keyboard is hidden and before the
                        // action is sent.
                        eventProvider.Event(new Args<>(behavior, 13353, v));
                        InputMethodManager inputManager = (InputMethodManager) contextFinal
                                .getSystemService(Context.INPUT_METHOD_SERVICE);

                        // Unlike the other overload, this uses the field's own window token and no
                        // hide flags.
                        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                        // replace the bracketed placeholder in the action with the typed text
                        String fullAction = new String((String)v.getTag());
                        actionProviderFinal.sendAction(fillPlaceholder(fullAction, v.getText()));
                    }

                    return true;
                }
            });

            passwordField.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The event is raised on touch release. Returning false lets the field's
                    // normal touch handling, such as focus and the keyboard, go on.
                    if (event.getAction() == MotionEvent.ACTION_UP)
                        eventProvider.Event(new Args<>(behavior, 13352, v));
                    return false;
                }
            });
            contentHolder.addView(passwordField);
        }

    /**
     * Replaces the span from the first "[" to the first "]" with the typed text; a template
     * without such a span is returned unchanged.
     */
    private static String fillPlaceholder(String fullAction, CharSequence text) {
        int start = fullAction.indexOf("[");
        int end = fullAction.indexOf("]");
        if (start < 0 || end < start)
            return fullAction;
        return fullAction.replace(fullAction.substring(start, end + 1), text);
    }
}
