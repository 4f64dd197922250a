/*
 * Checks TraversalStrategy's text form of CanConnect, UP and DW, and that equality compares the
 * two techniques in order.
 */
package com.lorvevel.natcracker.common;

import static org.junit.Assert.*;

import org.junit.Test;

public class TraversalStrategyTest {

	@Test
	public void describesAStrategy() {
		TraversalStrategy strategy = new TraversalStrategy(PortMappingTechnique.ACQUIRE, PortMappingTechnique.PREDICT_CONTIGUITY, 0.5);
		assertEquals("CanConnect:true,UP:ACQUIRE,DW:PREDICT_CONTIGUITY", strategy.toString());
	}

	@Test
	public void rules() {
		// The boolean constructor with false gives NONE in both directions and zero probability.
		TraversalStrategy none = new TraversalStrategy(false);
		assertEquals("CanConnect:false,UP:NONE,DW:NONE", none.toString());
		assertEquals(0, none.getSuccessProbability(), 0);

		// Equality and hash ignore the success probability, while swapping the up and down
		// techniques makes two strategies unequal.
		TraversalStrategy same = new TraversalStrategy(PortMappingTechnique.NONE, PortMappingTechnique.NONE, 0.9);
		assertEquals(none, same);
		assertEquals(none.hashCode(), same.hashCode());
		assertNotEquals(new TraversalStrategy(PortMappingTechnique.ACQUIRE, PortMappingTechnique.NONE, 1),
				new TraversalStrategy(PortMappingTechnique.NONE, PortMappingTechnique.ACQUIRE, 1));
	}
}
