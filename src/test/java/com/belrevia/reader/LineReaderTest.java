/*
 * Checks that LineReader ends lines only at CR LF: a lone \n or \r stays inside the line, trailing
 * text without a terminator is a last line, and then null follows.
 */
package com.belrevia.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.io.StringReader;

import org.junit.Test;

public class LineReaderTest {

	@Test
	public void onlyCrLfEndsALine() throws IOException {
		LineReader reader = new LineReader(new StringReader("a\nb\rc\r\nlast"));
		assertEquals("a\nb\rc", reader.readLine());
		assertEquals("last", reader.readLine());
		assertNull(reader.readLine());
	}
}
