/*
 * Lists the two clashing behaviours a GatewayDevice can record.
 */
package com.lorvevel.natcracker.common;

public enum ClashingPolicy {
    OPENS,OVERRIDES;
}
