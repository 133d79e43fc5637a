/*
 * View id constants from this module's layouts, public so the lockscreen screens can find their
 * pattern view, header, footer and top layout.
 */
package com.obneto.clipninja.library;

public final class ViewIds {
	/**
	 * Editor views; EDIT_ROOT, EDIT_FRONT and EDIT_BACK are the container and faces of the
	 * editor's card flipper.
	 */
	public static final int EDIT_BODY = R.id.edit_body;
	public static final int MODE_LABEL = R.id.mode_label;
	public static final int SAVE_BUTTON = R.id.save_button;
	public static final int EDIT_ROOT = R.id.edit_root;
	public static final int EDIT_FRONT = R.id.edit_front;
	public static final int EDIT_BACK = R.id.edit_back;
	/**
	 * Clip window views; WINDOW_ROOT, WINDOW_FRONT and WINDOW_BACK feed FightWindow's flipper.
	 */
	public static final int WINDOW_ROOT = R.id.window_root;
	public static final int WINDOW_FRONT = R.id.window_front;
	public static final int WINDOW_BACK = R.id.window_back;
	public static final int MENU_BUTTON = R.id.menu_button;
	public static final int ADD_BUTTON = R.id.add_button;
	public static final int CLOSE_BUTTON = R.id.close_button;
	public static final int WORKSPACE = R.id.workspace;
	public static final int LISTS = R.id.lists;
	public static final int ACTIONS = R.id.actions;
	public static final int CLIPS = R.id.clips;
	public static final int CLIP_TEXT = R.id.clip_text;
	public static final int COPY_BUTTON = R.id.copy_button;
	public static final int EDIT_BUTTON = R.id.edit_button;
	/**
	 * Clip row views, bound from the package, body and starred columns.
	 */
	public static final int CLIP_ICON = R.id.clip_icon;
	public static final int CLIP_BODY = R.id.clip_body;
	public static final int CLIP_STAR = R.id.clip_star;
	/**
	 * Pattern screen views; ConfirmLockPattern hides both footer buttons.
	 */
	public static final int headerText = R.id.headerText;
	public static final int lockPattern = R.id.lockPattern;
	public static final int footerText = R.id.footerText;
	public static final int footerLeftButton = R.id.footerLeftButton;
	public static final int footerRightButton = R.id.footerRightButton;
	public static final int topLayout = R.id.topLayout;
}
