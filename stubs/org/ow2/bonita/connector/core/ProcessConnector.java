// Stand-in for the Bonita engine's ProcessConnector: only what the connector overrides.
package org.ow2.bonita.connector.core;

import java.util.List;

public abstract class ProcessConnector
{
	protected abstract void executeConnector() throws Exception;

	protected abstract List<ConnectorError> validateValues();
}
