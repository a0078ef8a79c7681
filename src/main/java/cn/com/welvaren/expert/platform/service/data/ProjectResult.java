/*
 * Result bean that can hold a list of projects, a single project and a list of modules. The three
 * fields are independent, so a given result may fill any of them. Those not filled stay null, and
 * callers must check them.
 */
package cn.com.welvaren.expert.platform.service.data;

import java.util.List;

public class ProjectResult {

    private List<ProjectInfo> projects;

    private ProjectInfo project;

    private List<ModuleInfo> modules;

    public List<ProjectInfo> getProjects() {
        return projects;
    }

    public void setProjects(List<ProjectInfo> projects) {
        this.projects = projects;
    }

    public ProjectInfo getProject() {
        return project;
    }

    public void setProject(ProjectInfo project) {
        this.project = project;
    }

    public List<ModuleInfo> getModules() {
        return modules;
    }

    public void setModules(List<ModuleInfo> modules) {
        this.modules = modules;
    }
}
