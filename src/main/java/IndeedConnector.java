/*
 * Searches the Indeed XML job search API for Budapest postings matching a keyword and job type,
 * and collects the job titles it returns. The setters must be called before executeConnector runs.
 * executeConnector builds the request URL, parseXmlDom turns the response stream into a DOM
 * document, and the titles are stored in a list that getResults hands back.
 */
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.ow2.bonita.connector.core.ConnectorError;
import org.ow2.bonita.connector.core.ProcessConnector;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class IndeedConnector extends ProcessConnector
{
    private ArrayList<String> results;
    private String query_str;
    private String job_type;

	protected void executeConnector() throws Exception 
	{
		System.out.println("Fut az Indeed connector...");
		// URL for the Indeed API
		String request = ("http://api.indeed.com/ads/apisearch?publisher=YOUR_PUBLISHER_ID&v=2&format=xml&q=" + URLEncoder.encode(String.valueOf(query_str), "UTF-8") + "&jt=" + URLEncoder.encode(String.valueOf(job_type), "UTF-8") + "&radius=25&l=Budapest&fromage=any&limit=50&co=hu");

		//Create a URL object for the request 
		URL url = new URL(request);        
		URLConnection connection = url.openConnection();                                                                      //Open a URL connection   		
		Document document = parseXmlDom(connection.getInputStream());                                                         //Parse the returned XML into a DOM document
		// The list is recreated on each run, so titles from an earlier execution are dropped.
		results = new ArrayList<String>();
		 NodeList fullQResult = document.getElementsByTagName("results");
		 // Only the first results element is read. Each of its child nodes is treated as one job,
		 // and that job's children are scanned by name.
		 NodeList listOfJobs = fullQResult.item(0).getChildNodes();
		 for(int i=0; i < listOfJobs.getLength(); i++)
		 {    		
			 NodeList jobElements = listOfJobs.item(i).getChildNodes();
			 for(int j=0; j < jobElements.getLength(); j++)
			 {
				 // The name match ignores case. A job with no jobtitle child adds nothing, and one
				 // with several adds each of them.
				 if(jobElements.item(j).getNodeName().equalsIgnoreCase("jobtitle"))   // collect the job titles
					 results.add(jobElements.item(j).getTextContent());
			 }
		 }		     		    	    
	}
	
	public static Document parseXmlDom(InputStream is) 
	{
		Document document = null;
		// Instantiate the Factory
		DocumentBuilderFactory dbf;
		try 
		{
			dbf = DocumentBuilderFactory.newInstance();			
			dbf.setValidating(false);
			dbf.setIgnoringComments(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setNamespaceAware(true);
			// process XML securely, avoid attacks like XML External Entities (XXE)
			dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			// Entity references stay as nodes in the tree and are not replaced by their content.
			dbf.setExpandEntityReferences(false);
			//parse using builder to get DOM representation of the XML file
			DocumentBuilder	db = dbf.newDocumentBuilder();
			document = db.parse(is);
		} 
		catch (Exception ex) 
		{
			// On any configuration or parse failure the exception is only printed, and null is
			// returned instead.
			System.out.println(ex.toString());			
		}
		return document;
	}
	    
	@Override
	protected List<ConnectorError> validateValues() 
	{	   
		return null;		
	}

    /**
     * Returns null until executeConnector has run.
     */
    public ArrayList getResults() 
    {
    	return results;
    }
    
    public void setQuery_str(String query_str)
    {
    	this.query_str = query_str;
    }

	public void setJob_type(String job_type) 
	{
		this.job_type = job_type;		
	}
}
