/*
 * Runs the connector against a local server that builds its results from a postings file, reached
 * by pointing the JVM's HTTP proxy properties at it, and checks that XML which cannot be parsed
 * yields null.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class IndeedConnectorTest
{
	@Test
	public void findsBudapestJobTitlesForQuery() throws Exception
	{
		// Port 0 lets the system choose a free port, which is then read back from the server's
		// address.
		HttpServer server = IndeedApi.start(0, "stubs/jobs.txt");
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try
		{
			IndeedConnector connector = new IndeedConnector();
			connector.setQuery_str("java");
			connector.setJob_type("");
			connector.executeConnector();
			assertEquals(Arrays.asList("Java Developer", "Java Tester", "JAVA Engineer"), connector.getResults());
			connector.setJob_type("fulltime");
			connector.executeConnector();
			assertEquals(Arrays.asList("Java Developer", "JAVA Engineer"), connector.getResults());
		}
		finally
		{
			server.stop(0);
		}
	}

	@Test
	public void malformedXmlParsesToNull()
	{
		assertNull(IndeedConnector.parseXmlDom(new ByteArrayInputStream("<results>".getBytes())));
	}
}
