// Stand-in for the Bonita engine's ConnectorError.
package org.ow2.bonita.connector.core;

public class ConnectorError
{
}
