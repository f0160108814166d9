/*
 * Tests ObjectDBTestCMD.savePerson with a real PersonAdmin and with none, writing the command's
 * private fields by reflection; JUnit builds a fresh instance per test, so each starts with only
 * the mocked logger injected.
 */
package lu.taltalia.objectdb_test.cmd;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import lu.taltalia.objectdb_test.admin.PersonAdmin;
import lu.taltalia.objectdb_test.entity.PersonEntity;

import org.junit.Test;
import org.osgi.service.log.LogService;

public class ObjectDBTestCMDTest {

    private final LogService logger = mock(LogService.class);
    private final ObjectDBTestCMD cmd = new ObjectDBTestCMD();

    /**
     * Sets a private field by name; a wrong name fails with NoSuchFieldException.
     */
    private void inject(String name, Object value) throws Exception {
        var field = ObjectDBTestCMD.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(cmd, value);
    }

    public ObjectDBTestCMDTest() throws Exception {
        inject("logger", logger);
    }

    @Test
    public void savePersonStoresJaneDoe() throws Exception {
        PersonAdmin admin = new PersonAdmin();
        admin.activate();
        assertThrows(IllegalArgumentException.class, () -> admin.savePerson(null));
        // Stores an empty person first so its generated id is known; the check below expects the
        // command's person to get the next id.
        PersonEntity before = new PersonEntity();
        admin.savePerson(before);
        inject("personAdmin", admin);
        cmd.savePerson();
        // Deactivating and reactivating the admin makes the load run against a freshly activated
        // admin.
        admin.deactivate();
        admin.activate();
        PersonEntity jane = admin.loadPerson(before.getId() + 1);
        assertEquals("Jane", jane.getFirstname());
        assertEquals("Doe", jane.getLastname());
    }

    @Test
    public void savePersonWithoutAdminLogsError() {
        // personAdmin was never injected, so the field is still null.
        cmd.savePerson();
        verify(logger).log(LogService.LOG_ERROR, "no admin service injected ...");
    }
}
