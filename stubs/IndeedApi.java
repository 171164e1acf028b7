// Stand-in for the Indeed job search API; postings: location TAB job type TAB title a line.
// The connector reaches it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

public class IndeedApi
{
	public static HttpServer start(int port, String postingsFile) throws Exception
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/ads/apisearch", exchange ->
		{
			Map<String, String> params = new HashMap<String, String>();
			for (String pair : exchange.getRequestURI().getRawQuery().split("&"))
			{
				String[] nameValue = pair.split("=", 2);
				params.put(nameValue[0], URLDecoder.decode(nameValue[1], "UTF-8"));
			}
			int limit = Integer.parseInt(params.get("limit"));
			StringBuilder xml = new StringBuilder("<response><results>");
			for (String line : Files.readAllLines(Paths.get(postingsFile)))
			{
				String[] posting = line.split("\t");
				if (limit > 0 && posting[0].equalsIgnoreCase(params.get("l")) && posting[2].toLowerCase().contains(params.get("q").toLowerCase())
					&& (params.get("jt").isEmpty() || posting[1].equalsIgnoreCase(params.get("jt"))))
				{
					xml.append("<result><jobtitle>").append(posting[2]).append("</jobtitle></result>");
					limit--;
				}
			}
			byte[] body = xml.append("</results></response>").toString().getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception
	{
		start(Integer.parseInt(args[0]), args[1]);
	}
}
