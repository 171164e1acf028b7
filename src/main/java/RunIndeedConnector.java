// Does the Bonita engine's part: sets the inputs, validates, executes and reads the results.
public class RunIndeedConnector
{
	public static void main(String[] args) throws Exception
	{
		IndeedConnector connector = new IndeedConnector();
		// The query argument is required; without it args[0] throws before any input is set.
		connector.setQuery_str(args[0]);
		connector.setJob_type(args.length > 1 ? args[1] : "");
		connector.validateValues();
		connector.executeConnector();
		System.out.println(connector.getResults());
	}
}
