package lu.taltalia.objectdb_test.cmd;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import lu.taltalia.objectdb_test.admin.PersonAdmin;
import lu.taltalia.objectdb_test.entity.PersonEntity;

import org.junit.Test;
import org.osgi.service.log.LogService;

public class ObjectDBTestCMDTest {

    private final List<Object> logged = new ArrayList<>();
    private final ObjectDBTestCMD cmd = new ObjectDBTestCMD();

    private void inject(String name, Object value) throws Exception {
        Field field = ObjectDBTestCMD.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(cmd, value);
    }

    public ObjectDBTestCMDTest() throws Exception {
        inject("logger", Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { LogService.class },
            (proxy, method, args) -> {
                logged.addAll(List.of(args));
                return null;
            }));
    }

    @Test
    public void savePersonStoresJaneDoe() throws Exception {
        PersonAdmin admin = new PersonAdmin();
        admin.activate();
        PersonEntity before = new PersonEntity();
        admin.savePerson(before);
        inject("personAdmin", admin);
        cmd.savePerson();
        admin.deactivate();
        admin.activate();
        PersonEntity jane = admin.loadPerson(before.getId() + 1);
        assertEquals("Jane", jane.getFirstname());
        assertEquals("Doe", jane.getLastname());
    }

    @Test
    public void savePersonWithoutAdminLogsError() {
        cmd.savePerson();
        assertEquals(List.of(LogService.LOG_ERROR, "no admin service injected ..."), logged);
    }
}
