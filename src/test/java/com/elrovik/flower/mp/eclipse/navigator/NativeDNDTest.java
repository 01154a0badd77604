/*
 * Checks that a listener set through NativeDND gets each drop as {x, y, mode} only between
 * NativeDndInitThread.run and NativeDNDStarter.run, and only for the EVENT_THIRD event.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.elrovik.stubs.nativednd.NativeDragDrop;

public class NativeDNDTest {

	@Test
	public void onlyDropsReportedByTheNativePartReachTheListenerUntilShutdown() {
		final List<int[]> drops = new ArrayList<int[]>();
		NativeDND.setNativeListener((x, y, mode) -> drops.add(new int[] { x, y, mode }));
		new NativeDndInitThread().run();
		// An EVENT_FIRST event is not reported as a drop: the single recorded entry is the next
		// event's {10, 20, MODE_PRIMARY}.
		NativeDragDrop.fire(DndEventHolder.EVENT_FIRST, 1, 2, DragDropListener.MODE_PRIMARY);
		NativeDragDrop.fire(DndEventHolder.EVENT_THIRD, 10, 20, DragDropListener.MODE_PRIMARY);
		// Every event fired after this run is lost, so the secondary drop at 30, 40 never reaches
		// the list.
		new NativeDNDStarter().run();
		NativeDragDrop.fire(DndEventHolder.EVENT_THIRD, 30, 40, DragDropListener.MODE_SECONDARY);

		assertEquals(1, drops.size());
		assertArrayEquals(new int[] { 10, 20, DragDropListener.MODE_PRIMARY }, drops.get(0));
	}
}
