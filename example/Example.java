/*
 * Builds two courses, a location, a student and a teacher through the proxies and commits each
 * one. It then reads them back by constraint and by id, prints what it finds, and ends with a
 * delete and a recount. Every call passes a null context, which the runtime here ignores.
 */
import bellaria.proxies.Course;
import bellaria.proxies.Location;
import bellaria.proxies.Student;
import bellaria.proxies.Teacher;

import java.math.BigDecimal;

/**
 * Does the host's part: uses the proxies as an app's own Java code would, on the stand-in runtime.
 * Run it on the built classes: java -cp target/classes example/Example.java
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		System.out.println("GardeTor version: " + gardetor.proxies.constants.Constants.getGardeTor_Version());
		System.out.println("ZentaVio version: " + zentavio.proxies.constants.Constants.getZentaVio_Version());

		Course java = new Course(null);
		java.setTitle("Java");
		java.setDescription("Java for beginners");
		java.setDuration(8);
		java.setPrice(new BigDecimal("450.00"));
		java.commit();
		Course sql = new Course(null);
		sql.setTitle("SQL");
		sql.setDescription("Queries and joins");
		sql.setDuration(4);
		sql.setPrice(new BigDecimal("200.00"));
		sql.commit();

		Location location = new Location(null);
		location.setName("Hall");
		location.setAddress("Main Street 1");
		location.commit();
		Student student = new Student(null);
		student.setName("Ann");
		student.setEmail("ann@example.com");
		student.setAddress("Side Street 2");
		student.commit();
		Teacher teacher = new Teacher(null);
		teacher.setName("Bo");
		teacher.setEmail("bo@example.com");
		teacher.commit();

		// Only the first course should match: its duration 8 is above 6, while the second course's
		// duration of 4 is not.
		for (Course course : Course.load(null, "[Duration > 6]"))
			System.out.println("Course longer than 6: " + course.getTitle() + ", " + course.getDescription() + ", " + course.getDuration() + ", " + course.getPrice());
		for (Course course : Course.load(null, ""))
			System.out.println("Course " + course.getMendixObject().getId().toLong() + ": " + course.getTitle());
		// get(0) needs at least one match; on an empty result it throws IndexOutOfBoundsException.
		Location hall = Location.load(null, "[Name='Hall']").get(0);
		System.out.println("Location: " + hall.getName() + ", " + hall.getAddress());
		// Loading by the id of the student committed above should give back the values set before
		// commit.
		Student ann = Student.load(null, student.getMendixObject().getId());
		System.out.println("Student by id: " + ann.getName() + ", " + ann.getEmail() + ", " + ann.getAddress());
		Teacher bo = Teacher.load(null, teacher.getMendixObject().getId());
		System.out.println("Teacher by id: " + bo.getName() + ", " + bo.getEmail());

		// After this delete, the title query for SQL is expected to find nothing, so the printed
		// count is 0.
		sql.delete();
		System.out.println("Courses titled SQL after delete: " + Course.load(null, "[Title='SQL']").size());
	}
}
