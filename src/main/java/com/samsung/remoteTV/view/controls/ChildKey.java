/*
 * A key of a pad whose parent shows the pad's picture: while the key is pressed the parent shows
 * the "new" background, which marks the pressed key, and on release the "old" one again. The
 * key's Command is kept in its tag by the fill strategy; the controller that owns the pad sends it.
 */
package com.samsung.remoteTV.view.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.model.IActionProvider;

public class ChildKey extends Button {

	private Integer _oldParentBgId;
	private Integer _newParentBgId;
	private Command _currentCommand;
	private IActionProvider _actionProvider;
	private View _parentView;

	public ChildKey(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOldParentBgId(Integer id) {
		_oldParentBgId = id;
	}

	public void setNewParentBgId(Integer id) {
		_newParentBgId = id;
	}

	public void setCurrentCommand(Command command) {
		_currentCommand = command;
	}

	public void setActionProvider(IActionProvider actionProvider) {
		_actionProvider = actionProvider;
	}

	/**
	 * Takes the current parent as the view whose background changes, and gives it the old
	 * background.
	 */
	public void setParentView() {
		_parentView = (View) getParent();
		if (_parentView != null && _oldParentBgId != null)
			_parentView.setBackgroundResource(_oldParentBgId);
	}

	@Override
	public void setPressed(boolean pressed) {
		super.setPressed(pressed);
		Integer id = pressed ? _newParentBgId : _oldParentBgId;
		if (_parentView != null && id != null)
			_parentView.setBackgroundResource(id);
	}
}
