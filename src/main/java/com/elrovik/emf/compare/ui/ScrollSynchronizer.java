/*
 * Selection listener that copies a source scroll bar's position to the vertical bars of one or two
 * other scrollables. The source selection is turned into a fraction of its scrollable range, and
 * that fraction is applied to each visible target's own range. On the single platform matching
 * platformId, the host's display is then updated. secondScrollable may be null; firstScrollable is
 * used without a null check.
 */
package com.elrovik.emf.compare.ui;

import com.elrovik.emf.compare.CompareException;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Scrollable;

class ScrollSynchronizer extends SelectionAdapter {

	final ScrollBar scrollBar;
	final Scrollable firstScrollable;
	final Scrollable secondScrollable;
	final ModelMergeViewer host;

	ScrollSynchronizer(final ModelMergeViewer host, final ScrollBar scrollBar,
			final Scrollable firstScrollable,
			final Scrollable secondScrollable) {
		super();
		this.host = host;
		this.scrollBar = scrollBar;
		this.firstScrollable = firstScrollable;
		this.secondScrollable = secondScrollable;
	}

	/**
	 * Scrolls the vertical bars of the visible scrollables to the same
	 * relative position as the source scroll bar, leaving out its thumb. On
	 * the platform named by platformId the display is updated afterwards.
	 */
	public void widgetSelected(SelectionEvent event) {
		int verticalMaximum;
		double percentageSpaceScrolled;
		try {
			verticalMaximum = this.scrollBar.getMaximum()
					- this.scrollBar.getThumb();

			percentageSpaceScrolled = 0.0;

			final boolean firstScrollable;
			try {
				// A range of zero or less leaves the fraction at 0 and avoids dividing by zero,
				// which puts the targets at the top. For example, max 100, thumb 20 and selection
				// 40 give 0.5; a target with max 300 and thumb 100 then gets selection 100.
				if (verticalMaximum > 0) {
					percentageSpaceScrolled = ((double) this.scrollBar
							.getSelection() / ((double) verticalMaximum));
				}
				firstScrollable = (this.firstScrollable.isVisible()) ? true
						: false;
			} catch (CompareException e) {
				throw e;
			}

			if (firstScrollable) {
				final ScrollBar verticalBar = this.firstScrollable
						.getVerticalBar();
				verticalMaximum = verticalBar.getMaximum()
						- verticalBar.getThumb();
				// The int cast truncates, so a target can land up to one unit short of the exact
				// proportional position.
				verticalBar.setSelection((int) (percentageSpaceScrolled * verticalMaximum));
			}

			final boolean secondVisible;
			try {
				// A missing second scrollable is treated as hidden.
				if (this.secondScrollable != null) {
					secondVisible = (this.secondScrollable.isVisible()) ? true : false;
				} else {
					secondVisible = false;
				}
			} catch (CompareException e) {
				throw e;
			}

			if (secondVisible) {
				final ScrollBar verticalBar = this.secondScrollable
						.getVerticalBar();
				verticalMaximum = verticalBar.getMaximum()
						- verticalBar.getThumb();
				verticalBar.setSelection((int) (percentageSpaceScrolled * verticalMaximum));
			}
		} catch (CompareException e) {
			throw e;
		}

		try {
			// Every platform other than the one named by platformId returns here, skipping the
			// display update.
			if (!platformId.equals(SWT.getPlatform())) {
				return;
			}
		} catch (CompareException e) {
			throw e;
		}

		Control control;
		try {
			control = this.host.getControl();
		} catch (CompareException e) {
			throw e;
		}
		if (control != null) {
			try {
				// A disposed control is left alone, because its display must not be used.
				if (!this.host.getControl().isDisposed()) {
					control = this.host.getControl();
				} else
					return;
			} catch (CompareException e) {
				throw e;
			}
			// update processes pending paint requests at once, so the panes repaint in step with
			// the scroll.
			control.getDisplay().update();
		}
	}

	/**
	 * Platform name built by XOR at class load and compared against SWT.getPlatform.
	 */
	private static final String platformId;
	static {
		final char[] chars = "".toCharArray();
		final int length = chars.length;
		for (int i = 0; i < length; ++i) {
			chars[i] = (char) (chars[i] ^ keyAt(i));
		}
		platformId = new String(chars).intern();
	}

	/** XOR key used to decode the string constants of this class. */
	private static int keyAt(final int index) {
		switch (index % 5) {
		case 0:
			return 35;
		case 1:
			return 48;
		case 2:
			return 19;
		case 3:
			return 34;
		default:
			return 80;
		}
	}
}
