/*
 * Checked utility exception; only classes in this package can construct it.
 */
package com.lorvevel.natcracker.discovery.jstun.utils;

public class UtilityException extends Exception
{
	private static final long serialVersionUID = 3545800974716581680L;

	UtilityException(String mesg)
	{
		super(mesg);
	}
}
