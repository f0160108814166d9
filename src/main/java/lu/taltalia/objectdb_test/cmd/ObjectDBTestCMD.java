/*
 * Registers a shell command, savePerson in the tlk scope. The command builds a fixed person and
 * stores it through whichever PersonAdminAPI service is currently bound, then reports the outcome
 * on standard output and to the log service.
 */
package lu.taltalia.objectdb_test.cmd;

import lu.taltalia.objectdb_test.api.PersonAdminAPI;
import lu.taltalia.objectdb_test.entity.PersonEntity;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.osgi.service.log.LogService;

@Component(immediate = true, property = { //
    "osgi.command.scope=tlk", //
    "osgi.command.function=savePerson",}, service = {ObjectDBTestCMD.class})
public class ObjectDBTestCMD {
    
    @Reference(policy = ReferencePolicy.DYNAMIC)
    private volatile PersonAdminAPI personAdmin;
    @Reference
    private volatile LogService logger;
    
    public void savePerson() {
        PersonEntity personEntity = new PersonEntity();
        personEntity.setFirstname("Jane").setLastname("Doe");
        // Reading the volatile field once into a local keeps the null check and the call on the
        // same service, even if the dynamic reference is rebound or unbound in between.
        PersonAdminAPI admin = personAdmin;
        if (admin != null) {
            admin.savePerson(personEntity);
            System.out.println("person saved");
            logger.log(LogService.LOG_INFO, "person saved");
        } else {
            System.out.println("no admin service injected ...");
            logger.log(LogService.LOG_ERROR, "no admin service injected ...");
            
        }
        
    }
}
