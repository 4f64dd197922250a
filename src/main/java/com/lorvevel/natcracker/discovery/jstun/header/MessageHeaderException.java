/*
 * Checked exception for message header problems, carrying only a text message.
 */
package com.lorvevel.natcracker.discovery.jstun.header;

public class MessageHeaderException extends Exception
{

	private static final long serialVersionUID = 3689066248944103737L;
public MessageHeaderException(String mesg)
{
	super(mesg);
}
}
