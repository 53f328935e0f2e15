/*
 * Checks, for each of the four proxies, that an object filled through its setters and committed
 * can be found by a constraint on those members and by its id, and that delete removes it. A last
 * test covers the argument checks in initialize, equality and hash codes between proxies, the GUID
 * format, and loading a deleted id. The tests share one in-memory store that is never reset, so
 * each test deletes what it committed to keep the later empty-result assertions true.
 */
package bellaria.proxies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

class ProxiesTest
{
	@Test
	void courseIsCommittedLoadedAndDeleted() throws Exception
	{
		Course course = new Course(null);
		course.setTitle("Java");
		course.setDescription("Java for beginners");
		course.setDuration(8);
		course.setPrice(new BigDecimal("450.00"));
		course.commit();

		// All three conditions must hold: the title matches, the duration of 8 is above 6, and the
		// price is expected to equal 450 as a number.
		List<Course> found = Course.load(null, "[Title='Java'][Duration > 6][Price = 450]");
		// Comparing with a one-element List.of makes the assertion fail on extra matches as well
		// as on a missing one.
		assertEquals(List.of(course), found);
		Course loaded = Course.load(null, course.getMendixObject().getId());
		assertEquals("Java for beginners", loaded.getDescription());
		// BigDecimal.equals counts scale, so this also checks that the price keeps its two decimal
		// places.
		assertEquals(new BigDecimal("450.00"), loaded.getPrice());

		course.delete();
		assertTrue(Course.load(null, "[Title='Java']").isEmpty());
	}

	@Test
	void locationIsCommittedLoadedAndDeleted() throws Exception
	{
		Location location = new Location(null);
		location.setName("Hall");
		location.setAddress("Main Street 1");
		// Location uses the commit and delete overloads that take a context, passed here as null.
		location.commit(null);

		assertEquals(List.of(location), Location.load(null, "[Name='Hall'][Address='Main Street 1']"));
		// initialize, given the committed id, is expected to read back the stored address.
		assertEquals("Main Street 1", Location.initialize(null, location.getMendixObject().getId()).getAddress());

		location.delete(null);
		assertTrue(Location.load(null, "").isEmpty());
	}

	@Test
	void studentIsCommittedLoadedAndDeleted() throws Exception
	{
		Student student = new Student(null);
		student.setName("Ann");
		student.setEmail("ann@example.com");
		student.setAddress("Side Street 2");
		student.commit();

		assertEquals(List.of(student), Student.load(null, "[Name='Ann'][Email='ann@example.com'][Address='Side Street 2']"));
		assertEquals("ann@example.com", Student.load(null, student.getMendixObject().getId()).getEmail());

		student.delete();
		assertTrue(Student.load(null, "").isEmpty());
	}

	@Test
	void teacherIsCommittedLoadedAndDeleted() throws Exception
	{
		Teacher teacher = new Teacher(null);
		teacher.setName("Bo");
		teacher.setEmail("bo@example.com");
		teacher.commit();

		assertEquals(List.of(teacher), Teacher.load(null, "[Name='Bo'][Email='bo@example.com']"));
		assertEquals("Bo", Teacher.load(null, teacher.getMendixObject().getId()).getName());

		teacher.delete();
		assertTrue(Teacher.load(null, "").isEmpty());
	}

	@Test
	@SuppressWarnings("deprecation")
	void proxiesKeepTheirRules() throws Exception
	{
		// Two inputs must be refused with IllegalArgumentException: a null object, and the object
		// of an uncommitted Teacher, which belongs to another entity.
		assertThrows(IllegalArgumentException.class, () -> Course.initialize(null, (IMendixObject) null));
		Teacher teacher = new Teacher(null);
		assertThrows(IllegalArgumentException.class, () -> Course.initialize(null, teacher.getMendixObject()));

		Course course = new Course(null);
		course.commit();
		Course loaded = Course.load(null, course.getMendixObject().getId());
		// A separate load of the same id must equal the original and give the same hash code, as
		// equals and hashCode require together.
		assertEquals(course, loaded);
		assertEquals(course.hashCode(), loaded.hashCode());
		// The deprecated getGUID is expected to be ID_ followed by the numeric id, for example
		// ID_7 for id 7.
		assertEquals("ID_" + course.getMendixObject().getId().toLong(), loaded.getGUID());

		course.delete();
		// Once the course is deleted, loading its old id is expected to throw
		// IllegalArgumentException instead of returning a value.
		assertThrows(IllegalArgumentException.class, () -> Course.load(null, course.getMendixObject().getId()));
	}
}
