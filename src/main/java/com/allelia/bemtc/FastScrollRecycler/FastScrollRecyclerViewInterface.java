package com.allelia.bemtc.FastScrollRecycler;

import java.util.HashMap;

/**
 * Implementers supply the section labels used by the fast-scroll decoration.
 */
public interface FastScrollRecyclerViewInterface {
	//  sections captured in map will be displayed as fast-scrolling items for this fast-scroller.
	public HashMap<String, Integer> getMapIndex();
}
