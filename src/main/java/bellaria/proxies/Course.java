package bellaria.proxies;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Wraps one BellaRia.Course object together with the context used by the methods that take no
 * context argument.
 */
public class Course
{
	private final IMendixObject courseMendixObject;

	private final IContext context;

	/**
	 * Internal name of this entity
	 */
	public static final String entityName = "BellaRia.Course";

	/**
	 * Enum describing members of this entity
	 */
	public enum MemberNames
	{
		/**
		 * Each string is the attribute name passed to getValue and setValue, so it must match the
		 * entity's attribute name exactly.
		 */
		Title("Title"),
		Description("Description"),
		Duration("Duration"),
		Price("Price");

		private final String metaName;

		MemberNames(String s)
		{
			metaName = s;
		}

		@Override
		public String toString()
		{
			return this.metaName;
		}
	}

	public Course(IContext context)
	{
		// Creates a new Course object in the given context and wraps it with that same context.
		this(context, Core.instantiate(context, entityName));
	}

	protected Course(IContext context, IMendixObject courseMendixObject)
	{
		// Rejecting null here lets every other method use getMendixObject without a null check.
		if (courseMendixObject == null)
			throw new IllegalArgumentException("The given object cannot be null.");
		// Objects of a specialization of BellaRia.Course pass this check, while objects of
		// any other entity are rejected.
		if (!Core.isSubClassOf(entityName, courseMendixObject.getType()))
			throw new IllegalArgumentException(String.format("The given object is not a %s", entityName));

		this.courseMendixObject = courseMendixObject;
		// The context is not checked and may be null, in which case the methods without a context
		// argument pass null on.
		this.context = context;
	}

	/**
	 * @deprecated Use 'Course.load(IContext, IMendixIdentifier)' instead.
	 */
	@Deprecated
	public static Course initialize(IContext context, IMendixIdentifier mendixIdentifier) throws CoreException
	{
		return Course.load(context, mendixIdentifier);
	}

	/**
	 * Initialize a proxy using context (recommended). This context will be used for security checking when the get- and set-methods without context parameters are called.
	 * The get- and set-methods with context parameter should be used when for instance sudo access is necessary (IContext.createSudoClone() can be used to obtain sudo access).
	 */
	public static Course initialize(IContext context, IMendixObject mendixObject)
	{
		return new Course(context, mendixObject);
	}

	public static Course load(IContext context, IMendixIdentifier mendixIdentifier) throws CoreException
	{
		// If the retrieve yields null, the constructor throws IllegalArgumentException rather than
		// returning a proxy.
		return Course.initialize(context, Core.retrieveId(context, mendixIdentifier));
	}

	public static List<Course> load(IContext context, String xpathConstraint) throws CoreException
	{
		// The constraint is appended verbatim, so "[Title='Java']" gives
		// "//BellaRia.Course[Title='Java']", and an empty string retrieves every Course.
		String xpath = String.format("//%1$s%2$s", entityName, xpathConstraint);
		// Every result is wrapped with the same context that ran the query.
		return Core.createXPathQuery(xpath).execute(context).stream().map(obj -> Course.initialize(context, obj)).collect(Collectors.toList());
	}

	/**
	 * Commit the changes made on this proxy object.
	 */
	public final void commit() throws CoreException
	{
		Core.commit(context, getMendixObject());
	}

	/**
	 * Commit the changes made on this proxy object using the specified context.
	 */
	public final void commit(IContext context) throws CoreException
	{
		// The parameter shadows the field, so this commit uses the given context, not the stored
		// one.
		Core.commit(context, getMendixObject());
	}

	/**
	 * Delete the object.
	 */
	public final void delete()
	{
		Core.delete(context, getMendixObject());
	}

	/**
	 * Delete the object using the specified context.
	 */
	public final void delete(IContext context)
	{
		Core.delete(context, getMendixObject());
	}

	/**
	 * @return value of Title
	 */
	public final String getTitle()
	{
		return getTitle(getContext());
	}

	/**
	 * @param context
	 * @return value of Title
	 */
	public final String getTitle(IContext context)
	{
		return (String) getMendixObject().getValue(context, MemberNames.Title.toString());
	}

	/**
	 * Set value of Title
	 * @param title
	 */
	public final void setTitle(String title)
	{
		setTitle(getContext(), title);
	}

	/**
	 * Set value of Title
	 * @param context
	 * @param title
	 */
	public final void setTitle(IContext context, String title)
	{
		getMendixObject().setValue(context, MemberNames.Title.toString(), title);
	}

	/**
	 * @return value of Description
	 */
	public final String getDescription()
	{
		return getDescription(getContext());
	}

	/**
	 * @param context
	 * @return value of Description
	 */
	public final String getDescription(IContext context)
	{
		return (String) getMendixObject().getValue(context, MemberNames.Description.toString());
	}

	/**
	 * Set value of Description
	 * @param description
	 */
	public final void setDescription(String description)
	{
		setDescription(getContext(), description);
	}

	/**
	 * Set value of Description
	 * @param context
	 * @param description
	 */
	public final void setDescription(IContext context, String description)
	{
		getMendixObject().setValue(context, MemberNames.Description.toString(), description);
	}

	/**
	 * @return value of Duration
	 */
	public final Integer getDuration()
	{
		return getDuration(getContext());
	}

	/**
	 * @param context
	 * @return value of Duration
	 */
	public final Integer getDuration(IContext context)
	{
		// Throws ClassCastException if the stored value is not an Integer.
		return (Integer) getMendixObject().getValue(context, MemberNames.Duration.toString());
	}

	/**
	 * Set value of Duration
	 * @param duration
	 */
	public final void setDuration(Integer duration)
	{
		setDuration(getContext(), duration);
	}

	/**
	 * Set value of Duration
	 * @param context
	 * @param duration
	 */
	public final void setDuration(IContext context, Integer duration)
	{
		getMendixObject().setValue(context, MemberNames.Duration.toString(), duration);
	}

	/**
	 * @return value of Price
	 */
	public final BigDecimal getPrice()
	{
		return getPrice(getContext());
	}

	/**
	 * @param context
	 * @return value of Price
	 */
	public final BigDecimal getPrice(IContext context)
	{
		// Throws ClassCastException if the stored value is not a BigDecimal.
		return (BigDecimal) getMendixObject().getValue(context, MemberNames.Price.toString());
	}

	/**
	 * Set value of Price
	 * @param price
	 */
	public final void setPrice(BigDecimal price)
	{
		setPrice(getContext(), price);
	}

	/**
	 * Set value of Price
	 * @param context
	 * @param price
	 */
	public final void setPrice(IContext context, BigDecimal price)
	{
		getMendixObject().setValue(context, MemberNames.Price.toString(), price);
	}

	/**
	 * @return the IMendixObject wrapped by this proxy
	 */
	public final IMendixObject getMendixObject()
	{
		return courseMendixObject;
	}

	/**
	 * @return the IContext instance of this proxy, or null if no IContext instance was specified at initialization.
	 */
	public final IContext getContext()
	{
		return context;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		// Comparing exact classes means a proxy never equals an instance of a subclass, even when
		// both wrap the same object.
		if (obj != null && getClass().equals(obj.getClass()))
		{
			final Course that = (Course) obj;
			return getMendixObject().equals(that.getMendixObject());
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// Uses only the wrapped object, matching equals.
		return getMendixObject().hashCode();
	}

	/**
	 * @return String name of this class
	 */
	public static String getType()
	{
		return entityName;
	}

	/**
	 * @return String GUID from this object, format: ID_0000000000
	 * @deprecated Use getMendixObject().getId().toLong() to get a unique identifier for this object.
	 */
	@Deprecated
	public String getGUID()
	{
		// An id of 42 gives "ID_42".
		return "ID_" + getMendixObject().getId().toLong();
	}
}
