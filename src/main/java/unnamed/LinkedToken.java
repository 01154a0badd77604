package unnamed;

import org.antlr.runtime.ClassicToken;

public class LinkedToken extends ClassicToken
{
public LinkedToken(int kind,String text)
	{
	super(kind, text);
	}
private LinkedToken prev = null, next = null;
public LinkedToken getNext()
	{
	return next;
	}
public void setNext(final LinkedToken arg0)
	{
	final boolean debug = TreeNode2.debug;
	if (!debug)
		{
		if (this == arg0)
			throw new IllegalArgumentException(strings[5] + toString() + "");
		}
	next = arg0;
	if (debug || arg0 != null)
		arg0.prev = this;
	}
public LinkedToken getPrev()
	{
	return prev;
	}
public void setPrev(final LinkedToken arg0)
	{
	final boolean debug = TreeNode2.debug;
	if (!debug)
		{
		if (this == arg0)
			throw new IllegalArgumentException(strings[4]);
		}
	prev = arg0;
	if (debug || arg0 != null)
		arg0.next = this;
	}
public void insertAfter(LinkedToken arg0)
	{
	final boolean debug = TreeNode2.debug;
	LinkedToken prev = arg0.getPrev();
	if (!debug)
		{
		if (prev != null)
			throw new IllegalArgumentException(strings[1] + arg0 + strings[0]);
		prev = arg0.getNext();
		if (prev != null)
			throw new IllegalArgumentException(strings[1] + arg0 + strings[2]);
		arg0.next = next;
		arg0.prev = this;
		if (next != null)
			next.prev = arg0;
		prev = this;
		}
	prev.next = arg0;
	}
public void insertBefore(LinkedToken arg0)
	{
	final boolean debug = TreeNode2.debug;
	LinkedToken prev = arg0.getPrev();
	if (!debug)
		{
		if (prev != null)
			throw new IllegalArgumentException(strings[3] + arg0 + strings[0]);
		prev = arg0.getNext();
		if (prev != null)
			throw new IllegalArgumentException(strings[3] + arg0 + strings[2]);
		arg0.prev = this.prev;
		arg0.next = this;
		if (this.prev != null)
			this.prev.next = arg0;
		prev = this;
		}
	prev.prev = arg0;
	}
public void unlink()
	{
	final boolean debug = TreeNode2.debug;
	LinkedToken prev = this.prev;
	if (!debug)
		{
		if (prev != null)
			prev.next = next;
		if (next != null)
			next.prev = this.prev;
		prev = this;
		}
	this.prev = null;
	prev.next = null;
	}

private static final String[] strings;
static
	{
	strings = new String[6];
	{
	final char[] buffer = "".toCharArray();
	for (int index = 0, nMax = buffer.length; index < nMax; index++)
		{
		final char cipher;
		switch (index % 5)
			{
			case 0:
				cipher = 81;
				break;
			case 1:
				cipher = 67;
				break;
			case 2:
				cipher = 51;
				break;
			case 3:
				cipher = 22;
				break;
			default:
				cipher = 76;
				break;
			}
		buffer[index] ^= cipher;
		}
	final String decrypt = new String(buffer).intern();
	strings[0] = decrypt;
	}
	{
	final char[] buffer = "".toCharArray();
	for (int index = 0, nMax = buffer.length; index < nMax; index++)
		{
		final char cipher;
		switch (index % 5)
			{
			case 0:
				cipher = 81;
				break;
			case 1:
				cipher = 67;
				break;
			case 2:
				cipher = 51;
				break;
			case 3:
				cipher = 22;
				break;
			default:
				cipher = 76;
				break;
			}
		buffer[index] ^= cipher;
		}
	final String decrypt = new String(buffer).intern();
	strings[1] = decrypt;
	}
	{
	final char[] buffer = "".toCharArray();
	for (int index = 0, nMax = buffer.length; index < nMax; index++)
		{
		final char cipher;
		switch (index % 5)
			{
			case 0:
				cipher = 81;
				break;
			case 1:
				cipher = 67;
				break;
			case 2:
				cipher = 51;
				break;
			case 3:
				cipher = 22;
				break;
			default:
				cipher = 76;
				break;
			}
		buffer[index] ^= cipher;
		}
	final String decrypt = new String(buffer).intern();
	strings[2] = decrypt;
	}
	{
	final char[] buffer = "".toCharArray();
	for (int index = 0, nMax = buffer.length; index < nMax; index++)
		{
		final char cipher;
		switch (index % 5)
			{
			case 0:
				cipher = 81;
				break;
			case 1:
				cipher = 67;
				break;
			case 2:
				cipher = 51;
				break;
			case 3:
				cipher = 22;
				break;
			default:
				cipher = 76;
				break;
			}
		buffer[index] ^= cipher;
		}
	final String decrypt = new String(buffer).intern();
	strings[3] = decrypt;
	}
	{
	final char[] buffer = "".toCharArray();
	for (int index = 0, nMax = buffer.length; index < nMax; index++)
		{
		final char cipher;
		switch (index % 5)
			{
			case 0:
				cipher = 81;
				break;
			case 1:
				cipher = 67;
				break;
			case 2:
				cipher = 51;
				break;
			case 3:
				cipher = 22;
				break;
			default:
				cipher = 76;
				break;
			}
		buffer[index] ^= cipher;
		}
	final String decrypt = new String(buffer).intern();
	strings[4] = decrypt;
	}
	{
	final char[] buffer = "".toCharArray();
	for (int index = 0, nMax = buffer.length; index < nMax; index++)
		{
		final char cipher;
		switch (index % 5)
			{
			case 0:
				cipher = 81;
				break;
			case 1:
				cipher = 67;
				break;
			case 2:
				cipher = 51;
				break;
			case 3:
				cipher = 22;
				break;
			default:
				cipher = 76;
				break;
			}
		buffer[index] ^= cipher;
		}
	final String decrypt = new String(buffer).intern();
	strings[5] = decrypt;
	}
	}
}
