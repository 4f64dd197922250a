/*
 * Checked exception for message attribute problems, carrying only a text message.
 */
package com.lorvevel.natcracker.discovery.jstun.attribute;

public class MessageAttributeException extends Exception
{
	private static final long serialVersionUID = 3258131345099404850L;
public MessageAttributeException(String mesg)
{
	super(mesg);
}
}
