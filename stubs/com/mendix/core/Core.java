package com.mendix.core;

import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the app runtime: keeps committed objects in memory, answers XPath queries over
 * them with the JDK's XPath engine, and reads module constants from constants.properties on the
 * classpath. The context is ignored. This model has no specializations.
 */
public final class Core
{
	private static final Map<Long, IMendixObject> committed = new LinkedHashMap<>();

	private static long lastId;

	private Core() {}

	public static IMendixObject instantiate(IContext context, String entityName)
	{
		return new StoredObject(entityName, ++lastId);
	}

	public static boolean isSubClassOf(String superName, String typeName)
	{
		return superName.equals(typeName);
	}

	public static void commit(IContext context, IMendixObject object)
	{
		committed.put(object.getId().toLong(), object);
	}

	public static void delete(IContext context, IMendixObject object)
	{
		committed.remove(object.getId().toLong());
	}

	/**
	 * @return the committed object with this id, or null when there is none
	 */
	public static IMendixObject retrieveId(IContext context, IMendixIdentifier id)
	{
		return committed.get(id.toLong());
	}

	public static XPathQuery createXPathQuery(String xpath)
	{
		return new XPathQuery(xpath);
	}

	public static Configuration getConfiguration()
	{
		return new Configuration();
	}

	/**
	 * Runs its XPath over a document with one element per committed object, named after its
	 * entity, with an id attribute and a child element for each member that has a value.
	 */
	public static final class XPathQuery
	{
		private final String xpath;

		private XPathQuery(String xpath)
		{
			this.xpath = xpath;
		}

		public List<IMendixObject> execute(IContext context) throws CoreException
		{
			try
			{
				Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
				Element root = (Element) document.appendChild(document.createElement("objects"));
				Map<Node, IMendixObject> objectsByElement = new HashMap<>();
				for (IMendixObject object : committed.values())
				{
					Element element = (Element) root.appendChild(document.createElement(object.getType()));
					element.setAttribute("id", String.valueOf(object.getId().toLong()));
					for (Map.Entry<String, Object> member : ((StoredObject) object).values.entrySet())
					{
						Object value = member.getValue();
						if (value != null)
							element.appendChild(document.createElement(member.getKey())).setTextContent(value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value.toString());
					}
					objectsByElement.put(element, object);
				}
				NodeList nodes = (NodeList) XPathFactory.newInstance().newXPath().evaluate(xpath, document, XPathConstants.NODESET);
				List<IMendixObject> result = new ArrayList<>();
				for (int i = 0; i < nodes.getLength(); i++)
				{
					IMendixObject object = objectsByElement.get(nodes.item(i));
					if (object != null)
						result.add(object);
				}
				return result;
			}
			catch (XPathExpressionException | ParserConfigurationException e)
			{
				throw new CoreException("Cannot run XPath query " + xpath, e);
			}
		}
	}

	/**
	 * Gives the module constants set in constants.properties, read anew on every call.
	 */
	public static final class Configuration
	{
		public Object getConstantValue(String name)
		{
			Properties constants = new Properties();
			try (InputStream in = Core.class.getResourceAsStream("/constants.properties"))
			{
				constants.load(in);
			}
			catch (IOException e)
			{
				throw new IllegalStateException("Cannot read constants.properties", e);
			}
			return constants.getProperty(name);
		}
	}

	private static final class StoredObject implements IMendixObject
	{
		private final String type;

		private final long id;

		private final Map<String, Object> values = new LinkedHashMap<>();

		private StoredObject(String type, long id)
		{
			this.type = type;
			this.id = id;
		}

		@Override
		public String getType()
		{
			return type;
		}

		@Override
		public IMendixIdentifier getId()
		{
			return () -> id;
		}

		@Override
		public Object getValue(IContext context, String memberName)
		{
			return values.get(memberName);
		}

		@Override
		public void setValue(IContext context, String memberName, Object value)
		{
			values.put(memberName, value);
		}
	}
}
